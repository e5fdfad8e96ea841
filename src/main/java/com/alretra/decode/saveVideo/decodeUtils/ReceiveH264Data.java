/*
 * Holds the static queue that carries raw H.264 chunks from the file reader thread to the parse
 * thread. getInstance returns a lazily created holder, but because the queue is static it is the
 * same queue whichever way it is reached.
 */
package com.alretra.decode.saveVideo.decodeUtils;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * @Description: 自定义接收数据包，通过队列向解码组件提供源数据
 */
public  class ReceiveH264Data {

    //接收数据缓存的大小
    private static final int CACHE_BUFFER_SIZE = 200000;

    //构造队列缓冲区，存储接收到的帧，阻塞队列，能够通知消耗的线程，异步执行
    public static final ArrayBlockingQueue<byte[]> mOutputDatasQueue = new ArrayBlockingQueue<byte[]>(CACHE_BUFFER_SIZE);

    public static ReceiveH264Data getInstance() {
        return SingletonInstance.INSTANCE;
    }

    // 静态内部类，作为单例，懒加载，支持外部调用
    private static class SingletonInstance {
        private static final ReceiveH264Data INSTANCE = new ReceiveH264Data();
    }



}
