/*
 * Every method locks on the pool, so inserts from callback threads and reads from the UI do not
 * interleave. Messages keep their arrival order per peer.
 */
package com.alretra.drone.Communication4G.utils

import io.agora.rtm.RtmMessage

/**
 * Keeps the peer messages that arrive while no listener is registered, per peer id, until they
 * are read or removed.
 */
class RtmMessagePool {
    private val mOfflineMessageMap: MutableMap<String, MutableList<RtmMessage>> = HashMap()

    @Synchronized
    fun insertOfflineMessage(rtmMessage: RtmMessage, peerId: String) {
        mOfflineMessageMap.getOrPut(peerId) { ArrayList() }.add(rtmMessage)
    }

    @Synchronized
    fun getAllOfflineMessages(peerId: String): List<RtmMessage> {
        // Returns a copy, so later inserts do not change a list already handed out; an unknown
        // peer gives an empty list.
        return ArrayList(mOfflineMessageMap[peerId] ?: emptyList())
    }

    @Synchronized
    fun removeAllOfflineMessages(peerId: String) {
        // Drops the whole list for that peer; a later insert starts a new one.
        mOfflineMessageMap.remove(peerId)
    }
}
