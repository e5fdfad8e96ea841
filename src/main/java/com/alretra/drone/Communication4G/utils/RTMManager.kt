/*
 * Creates and holds two RTM clients, one for the bridge link and one for the joystick link. Each
 * client's connection-state and peer-message events are fanned out to its own listener list.
 * Messages that arrive while a list is empty go into one pool shared by both clients, keyed by
 * peer id, and can be read later with getAllOfflineMessages. The client getters and
 * getSendMessageOptions return null until init has run. Image, file, media, token and peer-status
 * events are ignored.
 */
package com.alretra.drone.Communication4G.utils

import android.content.Context
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

import com.briverel.hubsanlib.commonutils.LogX

import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

/**
 * The context is only stored here; init hands it to RtmClient.createInstance.
 */
class RTMManager(context: Context?) {

    private var mContext: Context? = null
    init {
        mContext= context
    }
    /** RTM 连接桥梁的客户端  */
    private var mRtmMAVLinkClient: RtmClient? = null

    /** RTM 连接摇杆的客户端  */
    private var mRtmMAVLinkJoysticClient: RtmClient? = null

    /**
     * The listener lists are copy-on-write lists. Registering the same listener twice makes it get
     * every event twice.
     */
    private val mRtmMAVLinkListenerList: MutableList<RtmClientListener> = CopyOnWriteArrayList()
    /**
     * registerRtmMAVLinkUDPListener adds to this joystick list; there is no separate UDP list.
     */
    private val mRtmMAVLinkJoysticListenerList: MutableList<RtmClientListener> = CopyOnWriteArrayList()

    /**
     * Shared by both clients, so offline messages from either client are mixed under the same peer
     * id.
     */
    private val mMessagePool = RtmMessagePool()
    private var mSendMsgOptions: SendMessageOptions? = null

    /**
     * Calling this again creates new clients and replaces the stored references, but the listener
     * lists and the pool are kept.
     */
    fun init() {
        try {
            mRtmMAVLinkClient = RtmClient.createInstance(mContext,
                    "YOUR_AGORA_APP_ID",
                    object : RtmClientListener {
                        override fun onConnectionStateChanged(state: Int, reason: Int) {
                            // The loop iterates the copy-on-write list directly, so listeners
                            // added or removed during dispatch do not affect this pass.
                            for (listener in mRtmMAVLinkListenerList) {
                                listener.onConnectionStateChanged(state, reason)
                            }
                        }

                        override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
                            // Takes a snapshot of the listeners so that the empty check and the
                            // dispatch see the same set.
                            val listeners = mRtmMAVLinkListenerList.toList()
                            if (listeners.isEmpty()) {
                                // With nobody listening, the message is kept per peer rather than
                                // lost. Registering a listener later does not replay it.
                                mMessagePool.insertOfflineMessage(rtmMessage!!, peerId!!)
                            } else {
                                for (listener in listeners) {
                                    listener.onMessageReceived(rtmMessage, peerId)
                                }
                            }
                        }

                        // The image, file and media callbacks are empty, so these events never
                        // reach registered listeners.
                        override fun onImageMessageReceivedFromPeer(
                            rtmImageMessage: RtmImageMessage?,
                            s: String?
                        ) {
                        }

                        override fun onFileMessageReceivedFromPeer(
                            rtmFileMessage: RtmFileMessage?,
                            s: String?
                        ) {
                        }

                        override fun onMediaUploadingProgress(
                            rtmMediaOperationProgress: RtmMediaOperationProgress?,
                            l: Long
                        ) {
                        }

                        override fun onMediaDownloadingProgress(
                            rtmMediaOperationProgress: RtmMediaOperationProgress?,
                            l: Long
                        ) {
                        }

                        override fun onTokenExpired() {}
                        override fun onPeersOnlineStatusChanged(status: Map<String, Int>?) {}
                    })

            mRtmMAVLinkJoysticClient = RtmClient.createInstance(mContext,
                    "YOUR_AGORA_APP_ID",
                    object : RtmClientListener {
                        // Uses the same dispatch as the bridge client, but through the joystick
                        // list.
                        override fun onConnectionStateChanged(state: Int, reason: Int) {
                            for (listener in mRtmMAVLinkJoysticListenerList) {
                                listener.onConnectionStateChanged(state, reason)
                            }
                        }

                        override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
                            val listeners = mRtmMAVLinkJoysticListenerList.toList()
                            if (listeners.isEmpty()) {
                                mMessagePool.insertOfflineMessage(rtmMessage!!, peerId!!)
                            } else {
                                for (listener in listeners) {
                                    listener.onMessageReceived(rtmMessage, peerId)
                                }
                            }
                        }

                        override fun onImageMessageReceivedFromPeer(
                            rtmImageMessage: RtmImageMessage?,
                            s: String?
                        ) {
                        }

                        override fun onFileMessageReceivedFromPeer(
                            rtmFileMessage: RtmFileMessage?,
                            s: String?
                        ) {
                        }

                        override fun onMediaUploadingProgress(
                            rtmMediaOperationProgress: RtmMediaOperationProgress?,
                            l: Long
                        ) {
                        }

                        override fun onMediaDownloadingProgress(
                            rtmMediaOperationProgress: RtmMediaOperationProgress?,
                            l: Long
                        ) {
                        }

                        override fun onTokenExpired() {}
                        override fun onPeersOnlineStatusChanged(status: Map<String, Int>?) {}
                    })

            if (mRtmMAVLinkClient != null) {
                mRtmMAVLinkClient!!.setLogFilter(0)
            }
            if (mRtmMAVLinkJoysticClient != null) {
                mRtmMAVLinkJoysticClient!!.setLogFilter(0)
            }
        } catch (e: Exception) {
            // The error is logged, then rethrown as a RuntimeException with the stack trace, so a
            // failed creation reaches the caller. A client created before the failure stays
            // assigned.
            LogX.e("RTM Exception: " + Log.getStackTraceString(e))
            throw RuntimeException((" NEED TO check rtm sdk init fatal error  " + Log.getStackTraceString(e) + " ").trimIndent())
        }

        // Set only after both clients are created without an exception, so it stays null if init
        // threw.
        mSendMsgOptions = SendMessageOptions()
    }

    fun registerRtmMAVLinkListener(listener: RtmClientListener) {
        mRtmMAVLinkListenerList.add(listener)
    }

    fun unregisterRtmMAVLinkListener(listener: RtmClientListener) {
        // remove drops only the first matching entry, so a listener registered twice still gets
        // each event once after one unregister.
        mRtmMAVLinkListenerList.remove(listener)
    }

    fun registerRtmMAVLinkUDPListener(listener: RtmClientListener) {
        mRtmMAVLinkJoysticListenerList.add(listener)
    }

    fun unregisterRtmMAVLinkUDPListener(listener: RtmClientListener) {
        mRtmMAVLinkJoysticListenerList.remove(listener)
    }

    /**
     * peerId must not be null. The result holds whatever the pool stored for that peer from either
     * client.
     */
    fun getAllOfflineMessages(peerId: String?): List<RtmMessage> {
        return mMessagePool.getAllOfflineMessages(peerId!!)
    }

    /**
     * Clears the pooled messages for that peer, from both clients alike.
     */
    fun removeAllOfflineMessages(peerId: String?) {
        mMessagePool.removeAllOfflineMessages(peerId!!)
    }

    fun getRtmMAVLinkClient(): RtmClient? {
        return mRtmMAVLinkClient
    }

    fun getRtmMAVLinkJoysticClient(): RtmClient? {
        return mRtmMAVLinkJoysticClient
    }

    fun getSendMessageOptions(): SendMessageOptions? {
        return mSendMsgOptions
    }

}
