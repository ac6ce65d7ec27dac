/*
 * Gives greenrobot EventBus a ready-made table of subscriber classes and their handler methods, so
 * it can find handlers without scanning classes. The static block fills the map once, when the
 * class loads, through putIndex. getSubscriberInfo is the lookup EventBus makes for a subscriber
 * class, and it returns null for any class not listed. Each entry names the handler method, the
 * event type it takes and the thread it runs on; these must match the real methods on those
 * classes, or events will not reach them.
 */
package com.selritor;

import com.selritor.entity.NoLoginBean;
import com.selritor.utils.eventbus.EventBusHelper;
import com.selritor.utils.eventbus.MyEventMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class, one entry per class; it is written only in the static block, so
     * reads need no locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to also check superclasses of the subscriber. The handler
        // "eventMessageHandle" takes MyEventMessage and runs on the main thread.
        putIndex(new SimpleSubscriberInfo(com.selritor.study.fragment.WorkListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandle", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.teacher.activity.TeacherWorkDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandle", MyEventMessage.class, ThreadMode.MAIN),
        }));

        // EventBusHelper subscribes to events of its own type through onEventBus.
        putIndex(new SimpleSubscriberInfo(com.selritor.utils.eventbus.EventBusHelper.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBus", EventBusHelper.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.grade.activity.StuffBuyNewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandle", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.teacher.fragment.TeacherWorkListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandle", MyEventMessage.class, ThreadMode.MAIN),
        }));

        // Some classes use the handler name "eventMessage" and others "eventMessageHandle"; each
        // string must match that class's method exactly.
        putIndex(new SimpleSubscriberInfo(com.selritor.study.activity.CourseDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.grade.activity.GoumaiKejianActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandle", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.fragment.CourseIntroductionFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.teacher.fragment.TeacherVideoCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.activity.WorkDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandle", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.teacher.activity.TeacherCourseDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.activity.CourseDetailsActivityNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.teacher.fragment.TeacherCourseIntroductionFragmen.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        // No thread mode is given here, so SubscriberMethodInfo uses ThreadMode.POSTING and
        // NoLogin runs on whatever thread posts the NoLoginBean.
        putIndex(new SimpleSubscriberInfo(com.selritor.base.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("NoLogin", NoLoginBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.fragment.CourseIntroductionFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.fragment.VideoCourseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.grade.activity.StuffBuyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessageHandle", MyEventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.selritor.study.fragment.VideoCourseFragmentNew.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventMessage", MyEventMessage.class, ThreadMode.MAIN),
        }));

    }

    /**
     * HashMap.put replaces an earlier entry for the same class, so a duplicate class keeps only
     * its last registration.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Both branches return the map value as is: the SubscriberInfo if the class is listed,
        // otherwise null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
