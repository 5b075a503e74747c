package com.zalronix.jinjishi.contract;

/**
 * The older question-bank page (ZYQuestionsFragment): its chapter list comes through the study
 * page's view (onHomeListLoaded, JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFast); a failed call
 * goes to onRequestError.
 */
public interface ChapterListContract {

    interface IView extends HomeContract.StudyView {
        void onRequestError(String message);

        void onRequestMessage(String message);
    }
}
