/*
 * Holds a response whose payload is one DataBean, stored in ResultData and exposed through the
 * overridden getData. That DataBean carries a list of TaoCanBean package rows and a list of
 * APIKeChengAllListBean rows. Accessor names do not match their fields: getTaoCan reads
 * PackageList, getZhiBo reads MyZhiBo and getState reads ExistFlag. getImageUrlListNew shares
 * ImageDesList with getImageDesList. Several String getters turn null into an empty string, and
 * getTeacher turns a null list into an empty one. Price, ExistFlag and the image lists come back
 * as stored and may be null.
 */
package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZYCurriculumBean extends ZYBaseHttpBean {
    /**
     * The field and its accessors have different names: the getter and setter are getData and
     * setData, but the stored field is ResultData.
     */
    private DataBean ResultData;

    /**
     * Declared to return DataBean, so callers holding a ZYCurriculumBean get the payload without a
     * cast.
     */
    @Override
    public DataBean getData() {
        return ResultData;
    }

    public void setData(DataBean ResultData) {
        this.ResultData = ResultData;
    }

    public static class DataBean {
        //套餐
        private List<TaoCanBean> PackageList;
        //直播
        private List<APIKeChengAllListBean> MyZhiBo;

        public List<APIKeChengAllListBean> getZhiBo() {
            return MyZhiBo;
        }

        public void setZhiBo(List<APIKeChengAllListBean> zhiBo) {
            this.MyZhiBo = zhiBo;
        }

        public List<TaoCanBean> getTaoCan() {
            return PackageList;
        }

        public void setTaoCan(List<TaoCanBean> taoCan) {
            PackageList = taoCan;
        }

        public static class TaoCanBean {
            private int PackageId;
            private String PackageName;
            private String FangXiang;
            private String Price;
            private double CourseHour;
            private int BuyCount;
            private ArrayList<TeacherBean> Teacher;
            private String Description;
            private String PackageType;
            private String ImageUrlList;
            private String ExistFlag;
            private ArrayList<String> ImageCourseList;
            private ArrayList<String> ImageDesList;
            private ArrayList<String> ImageTetList;

            public ArrayList<String> getImageDesList() {
                return ImageDesList;
            }

            public void setImageDesList(ArrayList<String> imageDesList) {
                ImageDesList = imageDesList;
            }

            public ArrayList<String> getImageCourseList() {
                return ImageCourseList;
            }

            public void setImageCourseList(ArrayList<String> imageCourseList) {
                ImageCourseList = imageCourseList;
            }

            public ArrayList<String> getImageTetList() {
                return ImageTetList;
            }

            public void setImageTetList(ArrayList<String> imageTetList) {
                ImageTetList = imageTetList;
            }

            /**
             * Alias for the ImageDesList field: getImageUrlListNew and getImageDesList return the
             * same list, and either setter replaces it for both, so there is no separate new-url
             * list.
             */
            public ArrayList<String> getImageUrlListNew() {
                return ImageDesList;
            }

            public void setImageUrlListNew(ArrayList<String> imageUrlListNew) {
                ImageDesList = imageUrlListNew;
            }

            public int getPackageId() {
                return PackageId;
            }

            public void setPackageId(int packageId) {
                PackageId = packageId;
            }

            /**
             * Null becomes an empty string, so text display and string joins never see null; the
             * stored field itself stays null, and toString still prints null.
             */
            public String getPackageName() {
                return PackageName == null ? "" : PackageName;
            }

            public void setPackageName(String packageName) {
                PackageName = packageName;
            }

            public String getFangXiang() {
                return FangXiang == null ? "" : FangXiang;
            }

            public void setFangXiang(String fangXiang) {
                FangXiang = fangXiang;
            }

            /**
             * Returned as stored, with no empty-string fallback unlike the neighbouring String
             * getters, so it may be null and any parse must check first.
             */
            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                this.Price = price;
            }

            public double getCourseHour() {
                return CourseHour;
            }

            public void setCourseHour(double courseHour) {
                CourseHour = courseHour;
            }

            public int getBuyCount() {
                return BuyCount;
            }

            public void setBuyCount(int buyCount) {
                BuyCount = buyCount;
            }

            /**
             * Returns a new empty list when the field is null but does not store it. Items added
             * to that returned list are lost, so call setTeacher to attach a list that persists.
             */
            public ArrayList<TeacherBean> getTeacher() {
                if (Teacher==null){
                    return new ArrayList<TeacherBean>();
                }
                return Teacher;
            }

            public void setTeacher(ArrayList<TeacherBean> teacher) {
                Teacher = teacher;
            }

            public String getDescription() {
                return Description == null ? "" : Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public String getPackageType() {
                return PackageType == null ? "" : PackageType;
            }

            public void setPackageType(String packageType) {
                PackageType = packageType;
            }

            public String getImageUrlList() {
                return ImageUrlList == null ? "" : ImageUrlList;
            }

            public void setImageUrlList(String imageUrlList) {
                ImageUrlList = imageUrlList;
            }

            /**
             * Reads ExistFlag under the name state; setState writes the same field, and toString
             * prints it as state.
             */
            public String getState() {
                return ExistFlag;
            }

            public void setState(String state) {
                ExistFlag = state;
            }

            /**
             * Static and Serializable, so teacher rows can be serialized on their own even though
             * TaoCanBean itself is not Serializable.
             */
            public static class TeacherBean implements Serializable {
                private String TeacherImage;
                private String TeacherName;
                private String TeacherSex;


                public String getTeacherImage() {
                    return TeacherImage == null ? "" : TeacherImage;
                }

                public void setTeacherImage(String teacherImage) {
                    TeacherImage = teacherImage;
                }

                public String getTeacherName() {
                    return TeacherName == null ? "" : TeacherName;
                }

                public void setTeacherName(String teacherName) {
                    TeacherName = teacherName;
                }

                public String getTeacherSex() {
                    // Falls back to "0" rather than an empty string when unset. The class has no
                    // setter for this field, so its value comes only from whatever fills the
                    // object directly.
                    return TeacherSex == null ? "0" : TeacherSex;
                }

                @Override
                public String toString() {
                    return "TeacherBean{" +
                            "TeacherImage='" + TeacherImage + '\'' +
                            ", TeacherName='" + TeacherName + '\'' +
                            ", TeacherSex='" + TeacherSex + '\'' +
                            '}';
                }
            }

            @Override
            public String toString() {
                // Prints the raw fields, so unlike the getters it shows null for unset values, and
                // the teacher list appears through each TeacherBean.toString. The three image
                // lists are not included in the output.
                return "PackageListBean{" +
                        "PackageId=" + PackageId +
                        ", PackageName='" + PackageName + '\'' +
                        ", FangXiang='" + FangXiang + '\'' +
                        ", Price=" + Price +
                        ", CourseHour=" + CourseHour +
                        ", BuyCount=" + BuyCount +
                        ", Teacher=" + Teacher +
                        ", Description='" + Description + '\'' +
                        ", PackageType='" + PackageType + '\'' +
                        ", ImageUrlList='" + ImageUrlList + '\'' +
                        ", state=" + ExistFlag +
                        '}';
            }


        }
    }
}
