/*
 * Takes a YouTube live broadcast through its lifecycle with the YouTube Data API. start inserts a
 * broadcast and an RTMP stream and binds them. On the UI thread it hands the ingestion and watch
 * addresses to LiveStreamModel and finishes the activity. It then polls every three seconds until
 * the stream is active, moves the broadcast to testing and then to live, and posts status text as
 * sticky RxBus events. The isAbleLoop flag is shared between the thread running start and the
 * threads that closeLive and completeLive start. closeLive clears the flag to stop any stage or
 * polling loop, then deletes the broadcast; completeLive moves a live broadcast to complete.
 */
package com.bridalio.utils;

import android.app.Activity;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.IngestionInfo;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastContentDetails;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamSnippet;
import com.google.api.services.youtube.model.MonitorStreamInfo;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.alretra.drone.R;
import com.alretra.drone.h717A.bean.LiveResultBus;
import com.bridalio.LiveStreamModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CreateBroadcast {
    /**
     * Define a global instance of the HTTP transport.
     */
    final HttpTransport transport = AndroidHttp.newCompatibleTransport();

    /**
     * Define a global instance of the JSON factory.
     */
    final JsonFactory jsonFactory = new AndroidJsonFactory();

    /**
     * OAuth scopes:
     * 0.:  https://www.googleapis.com/auth/userinfo.profile
     * 1.:  https://www.googleapis.com/auth/youtube
     * 2.:  https://www.googleapis.com/auth/youtube.upload    上传视频
     * 3.:  https://www.googleapis.com/auth/youtube.readonly  只读 （读取直播,自己的频道）
     * 4.:  https://www.googleapis.com/auth/youtubepartner
     * 5.:  https://www.googleapis.com/auth/youtubepartner-channel-audit
     */
    Collection<String> scopes = Arrays.asList("https://www.googleapis.com/auth/userinfo.profile",
            "https://www.googleapis.com/auth/youtube",
            "https://www.googleapis.com/auth/youtube.upload",
            "https://www.googleapis.com/auth/youtube.readonly",
            "https://www.googleapis.com/auth/youtubepartner",
            "https://www.googleapis.com/auth/youtubepartner-channel-audit");

    /**
     * Holds the same six scopes as the collection, joined by spaces after an "oauth2:" prefix.
     */
    String scope = "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/youtube https://www.googleapis.com/auth/youtube.upload https://www.googleapis.com/auth/youtube.readonly https://www.googleapis.com/auth/youtubepartner https://www.googleapis.com/auth/youtubepartner-channel-audit";;

    /**
     * Define a global instance of a Youtube object, which will be used
     * to make YouTube Data API requests.
     */
    YouTube youtube;

    GoogleAccountCredential googleCredential;
    DefaultDialog mProgress;
    Activity activity;
    /**
     * Set true at the start of each start call and cleared only by closeLive. start checks it
     * between API stages and in every polling loop, so a close takes effect before the next call
     * or sleep.
     */
    boolean isAbleLoop;
    /**
     * Assigned in the constructor, so it refers to the most recently constructed instance.
     */
    public static CreateBroadcast broadcast;
    /**
     * streamId and broadId are saved only after the bind succeeds; broadId scopes the lifecycle
     * queries and is what closeLive deletes.
     */
    String streamId;
    String broadId;
    /**
     * Replaced by each transition response. completeLive reads its id, so start must have reached
     * at least the bind before completeLive works.
     */
    public LiveBroadcast bindreturnedBroadcast;
    /**
     * Starts empty rather than null, so completeLive can compare it safely; it only becomes "live"
     * while the final polling stage runs.
     */
    String broadstatus="";

    public CreateBroadcast(Activity activity, DefaultDialog mProgress) {
        this.activity=activity;
        this.mProgress=mProgress;
        broadcast=this;
    }


    /**
     * Runs blocking network calls and sleeps, so it must not run on the UI thread. A
     * user-recoverable auth error is returned so the caller can ask for consent; other errors are
     * caught and printed, and null is returned.
     */
    public UserRecoverableAuthIOException start(
            GoogleAccountCredential googleCredential, String title, String desc,String privacy) {

        // Reset here so that a closeLive from an earlier run does not cancel this one.
        isAbleLoop = true;           this.googleCredential = googleCredential;
        System.out.println(this.googleCredential);
        try {

            // 1.获取调用YouTube Data API的YouTube对象。

            youtube = new YouTube.Builder(transport, jsonFactory, this.googleCredential)
                    .setApplicationName("LiveStream").setRootUrl(YoutubeLoginUtils.apiRootUrl()).build();

            // 2. 创建直播事件
            // 从用户输入创建LiveBroadcastSnippet对象。
            // LiveBroadcastSnippet 创建直播对象。
            System.out.println(
                    "You chose " + title + " for broadcast title.");
            LiveBroadcastSnippet broadcastSnippet = new LiveBroadcastSnippet();
            broadcastSnippet.setTitle(title);
            broadcastSnippet.setDescription(desc);
            // The scheduled start is five minutes ahead of now, in the UTC form that
            // getCurrentTime builds.
            broadcastSnippet.setScheduledStartTime(new DateTime(getCurrentTime()));

            LiveBroadcastContentDetails contentDetails = new LiveBroadcastContentDetails();
            MonitorStreamInfo monitorStream = new MonitorStreamInfo();
            // The monitor stream and low latency are enabled in the broadcast's contentDetails,
            // which is why that part is named in the insert below.
            monitorStream.setEnableMonitorStream(true);
            contentDetails.setMonitorStream(monitorStream);
            contentDetails.setEnableLowLatency(true);
            LiveBroadcastStatus status = new LiveBroadcastStatus();
            // The privacy value is passed through unchecked; an unaccepted value makes the insert
            // fail with a GoogleJsonResponseException, handled in the catch below.
            status.setPrivacyStatus(privacy);
            LiveBroadcast broadcast = new LiveBroadcast();
            broadcast.setKind("youtube#liveBroadcast");
            broadcast.setSnippet(broadcastSnippet);
            broadcast.setStatus(status);
            broadcast.setContentDetails(contentDetails);
            YouTube.LiveBroadcasts.Insert liveBroadcastInsert =
                    youtube.liveBroadcasts().insert("snippet,status,contentDetails", broadcast);
            // Blocks on the network. The id of the returned broadcast is what every later bind,
            // transition, list and delete call uses.
            LiveBroadcast returnedBroadcast = liveBroadcastInsert.execute();

            System.out.println(returnedBroadcast.getId());
            System.out.println(returnedBroadcast.getSnippet().getDescription());
            // 输出返回的直播事件信息。
            System.out.println("\n================== Returned Broadcast ==================\n");
            System.out.println("  - Id: " + returnedBroadcast.getId());
            System.out.println("  - Title: " + returnedBroadcast.getSnippet().getTitle());
            System.out.println("  - Description: " + returnedBroadcast.getSnippet().getDescription());
            System.out.println(
                    "  - Published At: " + returnedBroadcast.getSnippet().getPublishedAt());
            System.out.println(
                    "  - Scheduled Start Time: "
                            + returnedBroadcast.getSnippet().getScheduledStartTime());
            System.out.println(
                    "  - Scheduled End Time: "
                            + returnedBroadcast.getSnippet().getScheduledEndTime());

            // Create a new, non-anonymous stream. The input to liveStreams.insert
            // is a LiveStream resource, which contains information
            // about the video stream you are transmitting.

            // 创建一个新的  使用 LiveStream 资源创建视频流。

            String streamName = "droneStream";
            System.out.println(
                    "You chose " + streamName + " for stream title.");
            LiveStreamSnippet streamSnippet = new LiveStreamSnippet();
            streamSnippet.setTitle(streamName);

            CdnSettings cdnSettings = new CdnSettings();
            // Asks YouTube for an RTMP ingestion point and accepts any frame rate and resolution
            // from the sender.
            cdnSettings.setIngestionType("rtmp");
            cdnSettings.setFrameRate("variable");
            cdnSettings.setResolution("variable");

            IngestionInfo ingestionInfo = new IngestionInfo();
            ingestionInfo.setStreamName("Education");
            ingestionInfo.setIngestionAddress("rtmp://a.rtmp.youtube.com/live2");

            LiveStream stream = new LiveStream();
            stream.setKind("youtube#liveStream");
            stream.setSnippet(streamSnippet);
            stream.setCdn(cdnSettings);

            YouTube.LiveStreams.Insert liveStreamInsert =
                    youtube.liveStreams().insert("snippet,cdn", stream);
            // The returned stream's cdn part carries the ingestion address and stream name that
            // YouTube assigned; these make up rtmpAddress.
            LiveStream returnedStream = liveStreamInsert.execute();

            // 输出返回的流信息。
            System.out.println("\n================== Returned Stream ==================\n");
            System.out.println("  - Id: " + returnedStream.getId());
            System.out.println("  - Title: " + returnedStream.getSnippet().getTitle());
            System.out.println("  - Description: " + returnedStream.getSnippet().getDescription());
            System.out.println("  - Published At: " + returnedStream.getSnippet().getPublishedAt());
            // For example, an ingestion address A and a stream name K give A/K, which is the full
            // RTMP address the encoder pushes to.
            String rtmpAddress = returnedStream.getCdn().getIngestionInfo().getIngestionAddress() + "/" + returnedStream.getCdn().getIngestionInfo().getStreamName();
            // 3. 用在第1部分和第2部分中创建的资源调用YouTube Data API。
            // 3.1 直播绑定到直播的事件直播绑定。

            // “boundStreamId”变量在后续的clall中使用，以标识要绑定到广播的流。
            YouTube.LiveBroadcasts.Bind liveBroadcastBind =
                    youtube.liveBroadcasts().bind(returnedBroadcast.getId(), "id,contentDetails");
            // Ties the new stream to the new broadcast. The response's boundStreamId is the id
            // that the first polling stage watches.
            liveBroadcastBind.setStreamId(returnedStream.getId());
            bindreturnedBroadcast = liveBroadcastBind.execute();
            String boundStreamId = bindreturnedBroadcast.getContentDetails().getBoundStreamId();

            // 输出绑定直播事件的信息。
            System.out.println("\n================== Returned Bound Broadcast ==================\n");
            System.out.println("  - Broadcast Id: " + bindreturnedBroadcast.getId());
            System.out.println(
                    "  - Bound Stream Id: " + bindreturnedBroadcast.getContentDetails().getBoundStreamId());

            String shareAddress = "https://www.youtube.com/watch?v=" + bindreturnedBroadcast.getId();
            // The lambda runs asynchronously on the UI thread while this thread continues into
            // polling. It publishes both addresses to LiveStreamModel, closes the progress dialog
            // and the activity, and posts an empty status.
            activity.runOnUiThread(() -> {
                mProgress.hide();
                LiveStreamModel.rtmpAddress = rtmpAddress;
                LiveStreamModel.share_addr = shareAddress;
                activity.finish();
                RxBus.getDefault().postSticky(new LiveResultBus(""));
            });
            streamId =bindreturnedBroadcast.getContentDetails().getBoundStreamId();
            broadId = bindreturnedBroadcast.getId();

            // A closeLive issued during the setup calls above ends the run here, before any
            // polling.
            if(!isAbleLoop){
                return null;
            }
            // 检测是否直播连接成功
            YouTube.LiveStreams.List streamList = youtube.liveStreams().list("id,status").setId(boundStreamId);
            // The list is requested with the status part, which the loop below reads for
            // streamStatus.
            List<LiveStream> returnedListResponse = streamList.execute().getItems();
            if (returnedListResponse != null && returnedListResponse.size()>0) {
                LiveStream liveStream = returnedListResponse.get(0);
                if(liveStream!=null){
                    // Loops until streamStatus is "active" or isAbleLoop is cleared. Each pass
                    // posts "ready" as broadcastCreated, "live" as living and any other status as
                    // launchingLiving, then sleeps 3 s and queries again. An exception inside a
                    // pass, such as an empty list on get(0), is printed, and the loop retries with
                    // the previous value.
                    while (!liveStream.getStatus().getStreamStatus().equals("active")) {
                        if(!isAbleLoop){
                            break;
                        }
                        try {
                            String statusText = "";
                            if(liveStream.getStatus().getStreamStatus().equals("ready")){
                                statusText= activity.getResources().getString(R.string.Living_broadcastCreated);
                            }else if(liveStream.getStatus().getStreamStatus().equals("live")){
                                statusText= activity.getResources().getString(R.string.Living_living);
                            }else{
                                statusText= activity.getResources().getString(R.string.Living_launchingLiving);
                            }
                            RxBus.getDefault().postSticky(new LiveResultBus(statusText));
                            Thread.sleep(3 * 1000);
                            liveStream =  streamList.execute().getItems().get(0);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            if(!isAbleLoop){
                return null;
            }
            // 4. 进入测试阶段
            bindreturnedBroadcast = youtube
                    .liveBroadcasts().transition("testing", bindreturnedBroadcast.getId(), "id,snippet,contentDetails,status").execute();
            // Lists the broadcast just created by its id and takes the first item.
            YouTube.LiveBroadcasts.List readyListResponse =youtube
                    .liveBroadcasts().list("id,status");

            // The same request object is run again on every poll below, always limited to this
            // broadcast's id.
            readyListResponse.setId(broadId);

            List<LiveBroadcast> items = readyListResponse.execute().getItems();
            if (items != null && items.size()>0) {
                LiveBroadcast liveBroadcast =items.get(0);
                if(liveBroadcast!=null){
                    // Polls the broadcast's lifeCycleStatus every 3 s until it reads "testing",
                    // with the same status-to-text mapping as the stream loop.
                    while (!liveBroadcast.getStatus().getLifeCycleStatus().equals("testing")&& isAbleLoop) {
                        try {
                            String statusText = "";
                            if(liveBroadcast.getStatus().getLifeCycleStatus().equals("ready")){
                                statusText= activity.getResources().getString(R.string.Living_broadcastCreated);
                            }else if(liveBroadcast.getStatus().getLifeCycleStatus().equals("live")){
                                statusText= activity.getResources().getString(R.string.Living_living);
                            }else{
                                statusText= activity.getResources().getString(R.string.Living_launchingLiving);
                            }
                            RxBus.getDefault().postSticky(new LiveResultBus(statusText));
                            Thread.sleep(3 * 1000);
                            liveBroadcast =  readyListResponse.execute().getItems().get(0);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            if(!isAbleLoop){
                return null;
            }
            // 5.进入直播阶段。
            bindreturnedBroadcast = youtube
                    .liveBroadcasts().transition("live", bindreturnedBroadcast.getId(), "status").execute();
            System.out.println(bindreturnedBroadcast);

            YouTube.LiveBroadcasts.List livevListResponse =youtube
                    .liveBroadcasts().list("id,status");
            livevListResponse.setId(broadId);
            List<LiveBroadcast> lItems = livevListResponse.execute().getItems();
            if (lItems!= null&& lItems.size()>0) {
                LiveBroadcast liveBroadcastt =lItems.get(0);
                if(liveBroadcastt!=null){
                    // Waits for lifeCycleStatus "live". broadstatus is updated on every pass, so a
                    // concurrent completeLive sees the latest status.
                    while (!liveBroadcastt.getStatus().getLifeCycleStatus().equals("live")&& isAbleLoop) {
                        try {
                            String statusText = "";
                            if(liveBroadcastt.getStatus().getLifeCycleStatus().equals("ready")){
                                statusText= activity.getResources().getString(R.string.Living_broadcastCreated);
                            }else if(liveBroadcastt.getStatus().getLifeCycleStatus().equals("live")){
                                statusText= activity.getResources().getString(R.string.Living_living);
                            }else{
                                statusText= activity.getResources().getString(R.string.Living_launchingLiving);
                            }
                            // Records the status seen before this pass's sleep; the value reached
                            // after the loop ends is stored further down.
                            broadstatus = liveBroadcastt.getStatus().getLifeCycleStatus();
                            RxBus.getDefault().postSticky(new LiveResultBus(statusText));
                            Thread.sleep(3 * 1000);
                            liveBroadcastt  =  livevListResponse.execute().getItems().get(0);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                if(!isAbleLoop){
                    return null;
                }
                // The final status is posted once more, and this mapping also covers "complete";
                // for example, a broadcast that ended while polling posts stopLiving.
                if(liveBroadcastt.getStatus().getLifeCycleStatus().equals("ready")){
                    RxBus.getDefault().postSticky(new LiveResultBus(activity.getResources().getString(R.string.Living_broadcastCreated)));
                }else if(liveBroadcastt.getStatus().getLifeCycleStatus().equals("live")){
                    RxBus.getDefault().postSticky(new LiveResultBus(activity.getResources().getString(R.string.Living_living)));
                }else if(liveBroadcastt.getStatus().getLifeCycleStatus().equals("complete")){
                    RxBus.getDefault().postSticky(new LiveResultBus(activity.getResources().getString(R.string.Living_stopLiving)));
                }else{
                    RxBus.getDefault().postSticky(new LiveResultBus(activity.getResources().getString(R.string.Living_launchingLiving)));
                }
                broadstatus = liveBroadcastt.getStatus().getLifeCycleStatus();
            }

        } catch (GoogleJsonResponseException e) {
            // GoogleJsonResponseException extends IOException, so it must be caught before
            // IOException to reach this handler.
            System.err.println("GoogleJsonResponseException code: " + e.getStatusCode() + " : "
                    + e.getStatusMessage());
            activity.runOnUiThread(()->{
                try{
                    String message = e.getMessage();
                    if(message!=null &&message.contains("message")){
                        // Takes the text after the first "message", up to the next comma, and
                        // removes colons. For example, "message: Quota exceeded, x" becomes "Quota
                        // exceeded", which the progress dialog then shows.
                        message =message.split("message")[1].split(",")[0].replaceAll(":","").trim();
                        mProgress.show();
                        mProgress.setMessage(message);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            });
            e.printStackTrace();
        } catch (UserRecoverableAuthIOException e) {
            // Caught ahead of IOException, which it extends, so the caller receives it and can
            // start the consent flow.
            e.printStackTrace();
            return e;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Returned both on success and on every other failure, so a null result does not mean the
        // broadcast went live.
        return null;
    }


    /**
     * Builds a UTC timestamp five minutes ahead in RFC 3339 form; a call at 12:00:30 UTC yields a
     * string ending in T12:05:30.000Z. The date and time are joined by a literal character that is
     * then replaced by T, because SimpleDateFormat rejects an unquoted T as a pattern letter.
     */
    private String getCurrentTime(){
        // 5分钟之内开启
        long current=System.currentTimeMillis()+(5 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd隔HH:mm:ss");
        // The result is marked as UTC ("Z"), so format in UTC
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time= simpleDateFormat.format(new Date(current));
        time = time.replaceAll("隔","T");
        time = time+".000Z";
        return time;
    }


    /**
     * On a new thread, stops any polling in start and posts "deleteBroad". It then deletes the
     * broadcast, but only if start got past the bind; before that broadId is null and nothing is
     * deleted.
     */
    public void closeLive(Activity activity){

        new Thread(()->{
            try{

                // Cleared first, so the loops in start and completeLive exit at their next check
                // even while the delete call is still blocking.
                isAbleLoop = false;
                RxBus.getDefault().postSticky(new LiveResultBus("deleteBroad"));
                if(broadId!=null){
                    youtube.liveBroadcasts().delete(broadId).execute();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }).start();
}
    /**
     * First closes the LiveStreamModel stream. Then, if the broadcast was last seen live, it moves
     * it to complete and polls on a new thread; otherwise it deletes it through closeLive.
     */
    public void completeLive(Activity activity) {

        if(LiveStreamModel.liveStreamModel!=null){
            LiveStreamModel.liveStreamModel.closeLiveStream(activity);
        }

        // Only the "live" status qualifies for the complete transition; any other status,
        // including the initial empty string, ends up in closeLive.
        if( broadstatus.equals("live")){
        new Thread(()->{
            try {
                // Uses the youtube client and the broadcast id that start left behind.
                bindreturnedBroadcast = youtube
                        .liveBroadcasts().transition("complete", bindreturnedBroadcast.getId(), "status").execute();
                YouTube.LiveBroadcasts.List readyListResponse =youtube
                        .liveBroadcasts().list("id,status");

                readyListResponse.setId(broadId);

                List<LiveBroadcast> items = readyListResponse.execute().getItems();
                if (items != null&& items.size()>0) {
                    LiveBroadcast liveBroadcast =items.get(0);
                    if(liveBroadcast!=null){
                        // Polls every 3 seconds until the broadcast reports complete or isAbleLoop
                        // is cleared, including while get(0) keeps failing.
                        while (!liveBroadcast.getStatus().getLifeCycleStatus().equals("complete") && isAbleLoop) {
                            try {
                                String status = "";
                                // This mapping differs from start's: unknown statuses post
                                // finishLiving, and "complete" maps to stopLiving.
                                if(liveBroadcast.getStatus().getLifeCycleStatus().equals("ready")){
                                    status= activity.getResources().getString(R.string.Living_broadcastCreated);
                                }else if(liveBroadcast.getStatus().getLifeCycleStatus().equals("live")){
                                    status= activity.getResources().getString(R.string.Living_living);
                                }else if(liveBroadcast.getStatus().getLifeCycleStatus().equals("complete")){
                                    status= activity.getResources().getString(R.string.Living_stopLiving);
                                }else{
                                    status= activity.getResources().getString(R.string.Living_finishLiving);
                                }

                                RxBus.getDefault().postSticky(new LiveResultBus(status));

                                Thread.sleep(3 * 1000);
                                liveBroadcast =  readyListResponse.execute().getItems().get(0);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // After the loop ends, either on complete or because closeLive cleared the
                        // flag, the final status is posted once more.
                        String status = "";
                        if(liveBroadcast.getStatus().getLifeCycleStatus().equals("ready")){
                            status= activity.getResources().getString(R.string.Living_broadcastCreated);
                        }else if(liveBroadcast.getStatus().getLifeCycleStatus().equals("live")){
                            status= activity.getResources().getString(R.string.Living_living);
                        }else if(liveBroadcast.getStatus().getLifeCycleStatus().equals("complete")){
                            status= activity.getResources().getString(R.string.Living_stopLiving);
                        }else{
                            status= activity.getResources().getString(R.string.Living_finishLiving);
                        }
                        RxBus.getDefault().postSticky(new LiveResultBus(status));

                        // Posts the same "deleteBroad" event that closeLive sends, even though
                        // this path only completes the broadcast and does not delete it.
                        RxBus.getDefault().postSticky(new LiveResultBus("deleteBroad"));
                    }
                }
            }catch (Exception e){
                // Failures end this thread silently
            }
        }).start();
        }else{
            closeLive(activity);
        }


    }
}
