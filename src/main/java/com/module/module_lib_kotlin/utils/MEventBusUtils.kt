package com.module.module_lib_kotlin.utils

import org.greenrobot.eventbus.EventBus

object MEventBusUtils {

    //这个类是标准的事件总线使用过程
    //1，自定义一个类，里面存储接收事件后需要取到的数据,例如：@params帖子id：UserConfig.circleId
    //2，在Activity的onCreate（）注册：register（this）;
    //3，在onDestroy（）取消注册：unregister（this）;
    //4，在需要传递消息的地方调用：sendEvent（XxxEvent（UserConfig.circleId））;实例化Event类，传入需要传递的参数
    //5，在Activity中实现：觉得提取出一个事件处理方法handleEvent（xxxEvent:XxxEvent）{}；在这个方法中，xxxEvent.circleId就可以取到传递参数。例如 tv.textValue = xxxEvent.circleId 之类
    fun register(subscriber: Any) {
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // register calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {  // this 当前类的对象
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        // Objects that are not registered are skipped, so this can be called on every teardown.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun sendEvent(event: Any) {
        // Delivers to every registered subscriber whose handler accepts event's type.
        EventBus.getDefault().post(event)
    }
}
