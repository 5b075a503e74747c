/*
 * Calls the subject-list API directly, with no screen, and checks the shape of the reply that a
 * signed-out client gets from the local backend.
 */
package com.zalronix.jinjishi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalronix.jinjishi.TestBackend;
import com.zalronix.jinjishi.httpbean.ClassSelectBean;
import com.zalronix.jinjishi.network.BeanCallback;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassSelectApiTest {
    private TestBackend backend;
    private ClassSelectBean reply;
    /**
     * The callback sets one of these two fields, and the wait below polls until either is set.
     */
    private String failure;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void subjectListComesFromTheServer() throws Exception {
        new ClassSelectApi().loadClassSelect(new BeanCallback<ClassSelectBean>(null) {
            @Override
            public void onSuccess(ClassSelectBean bean) {
                reply = bean;
            }

            @Override
            public void onFailure(String msg) {
                failure = msg;
            }
        });

        // The message appears if ten seconds pass with no callback.
        assertTrue("no reply within 10 s", TestBackend.idleUntil(() -> reply != null || failure != null));
        // Checking failure first makes a server error show its message instead of a null pointer
        // on reply.
        assertNull(failure);
        assertEquals("true", reply.getResult());
        // Signed out, every subject is on offer and none is chosen.
        List<ClassSelectBean.DataBean.SubjectBean> offered = reply.getData().get(0).getWeixuan();
        assertFalse(offered.isEmpty());
        assertTrue(reply.getData().get(0).getYixuan().isEmpty());
        for (ClassSelectBean.DataBean.SubjectBean subject : offered) {
            // parseInt throws on an id that is not a whole number, which fails the test without an
            // explicit assert.
            Integer.parseInt(subject.getSubjectId());
            assertFalse(subject.getSubjectName().isEmpty());
        }
    }
}
