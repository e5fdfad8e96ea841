/*
 * Buffers integer indexes in one static bounded queue, so that a separate consumer can drain and
 * send them.
 */
package com.alretra.drone.h517A.firmwareUpdate.bean;

import java.util.concurrent.ArrayBlockingQueue;

public class LostIndex {

    public static LostIndex getInstance(){
        return SingletonInstance.INSTANCE;
    }

    /**
     * @describe 更新的文件的索引，放到队列里专门进行发送
     */
    private static final int CACHE_BUFFER_SIZE=1024*100;
    /**
     * Static, so every caller shares this queue whatever instance it reached it through. Capacity
     * is 1024*100 = 102400.
     */
    public static final ArrayBlockingQueue<Integer> lostIndexDatasQueue = new ArrayBlockingQueue<>(CACHE_BUFFER_SIZE);
    /**
     * 往队列核心发送数据.
     */
    public boolean putLost2Queue(int index){
        // offer never blocks. When the queue is full it returns false and the index is not kept.
        return lostIndexDatasQueue.offer(index);
    }
    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class
     * initialisation creates exactly one instance.
     */
    private static class SingletonInstance{
        private static final LostIndex INSTANCE = new LostIndex();
    }
}
