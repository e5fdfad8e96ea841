/*
 * Cuts, joins and muxes MP4 media files with mp4parser, writing each result to a given output
 * path. startTrim crops every track of one file to a millisecond window, first widening that
 * window to sync samples through correctTimeToSyncSample. appendVideo and appendMusic join the
 * video or the sound tracks of several files, and addMusicMovie adds the first track of one file
 * to another. getMusicFile fits music to a video length by trimming with startTrim, or by
 * repeating the file through appendMusic after trimming the remainder into a fixed CutConstants
 * temp path. startTrim and addMusicMovie catch their exceptions and return false; the append
 * methods throw IOException when building or writing the output fails.
 */
package com.alretra.drone.cut.uitls;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.TimeToSampleBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 修复剪切时间剪切影片
 * 
 */

public class FuckCutAdd {

	/**
	 * Returns true once the cropped copy is written to dstFileName; any exception, including the
	 * multi-sync-track check below, ends in false. The actual cut points usually differ from
	 * startMs and endMs because they are moved onto sync samples.
	 */
	public static boolean startTrim(Context mContext, String srcFileName, String dstFileName, long startMs, long endMs) {
		try {
			final File file = new File(srcFileName);
			final File newFile = new File(dstFileName);
			Movie movie = null;
			List<Track> tracks = null;
			try {
				movie = MovieCreator.build(file.getAbsolutePath());
				tracks = movie.getTracks();
				// Empties the movie's track list so the loop below can add back only cropped
				// versions; tracks still refers to the original list.
				movie.setTracks(new LinkedList<Track>());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If building failed, movie is still null here, so this call throws and the outer
			// catch returns false.
			LogX.e("===Track==" + movie.getTracks());
			double startTime1 = startMs / 1000.0;
			double endTime1 = endMs / 1000.0;
			boolean timeCorrected = false;
			// At most one track may carry sync samples, because every track shares a single start
			// and end pair; a second such track throws. The start moves back to the sync sample at
			// or before it, and the end moves forward to the first one after it.
			for (Track track : tracks) {
				if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
					if (timeCorrected) {
						throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
					}
					startTime1 = correctTimeToSyncSample(track, startTime1, false);
					endTime1 = correctTimeToSyncSample(track, endTime1, true);
					timeCorrected = true;
				}
			}
			for (Track track : tracks) {
				long currentSample = 0;
				double currentTime = 0;
				long startSample1 = -1;
				long endSample1 = -1;
				// Adds each sample's delta divided by the timescale to get sample start times in
				// seconds. startSample1 ends as the last sample starting at or before startTime1,
				// and endSample1 as the last starting at or before endTime1. Example: timescale
				// 1000, every delta 1000, start 2.0 and end 5.0 give startSample1 2 and endSample1
				// 5.
				for (int i = 0; i < track.getDecodingTimeEntries().size(); i++) {
					TimeToSampleBox.Entry entry = track.getDecodingTimeEntries().get(i);
					for (int j = 0; j < entry.getCount(); j++) {
						// entry.getDelta() is the amount of time the current sample covers.
						if (currentTime <= startTime1) {
							// current sample is still before the new starttime
							startSample1 = currentSample;
						}
						// break leaves only the loop over the current entry; currentTime is not
						// advanced, so every later entry also breaks on its first sample.
						if (currentTime <= endTime1) {
							// current sample is after the new start time and still before the new endtime
							endSample1 = currentSample;
						} else {
							// current sample is after the end of the cropped video
							break;
						}
						currentTime += (double) entry.getDelta() / (double) track.getTrackMetaData().getTimescale();
						currentSample++;
					}
				}
				// Tracks are re-added in their original order, each cropped with the sample range
				// computed for it.
				movie.addTrack(new CroppedTrack(track, startSample1, endSample1));
			}
			Container container = new DefaultMp4Builder().build(movie);
			try {
				if (newFile.exists() == false) {
					newFile.createNewFile();
				}
				// FileOutputStream overwrites an existing destination file from the start.
				FileOutputStream fos = new FileOutputStream(newFile);
				FileChannel fc = fos.getChannel();
				container.writeContainer(fc);
				// ===同步系统媒体库===
				MediaScannerConnection.scanFile(mContext, new String[] { new File(dstFileName).toString() }, null, null);
				fc.close();
				fos.close();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 合并视频
	 * 
	 * @param videoLists
	 *            视频路径列表
	 * @param desName
	 *            输出合成后的视频路径到desName文件
	 */

	public static void appendVideo(String[] videoLists, String desName) throws IOException {
		String filePath = "";
		// 获取需要合并的视频Movie对象，videoLists存放的是要合并视频的文件路径
		List<Movie> inputMovies = new ArrayList<Movie>();
		// A failing file stops this loop; movies loaded before it are still joined, later paths
		// are skipped, and the caller gets no error.
		try {
			for (int i = 0; i < videoLists.length; i++) {
				filePath = videoLists[i];
				LogX.e("合并路径:" + filePath);
				inputMovies.add(MovieCreator.build(filePath));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogX.e("遍历路径异常");
		}
		List<Track> inputVideoTracks = new LinkedList<Track>();
		for (Movie movie : inputMovies) {
			for (Track track : movie.getTracks()) {
				// Only tracks whose handler is "vide" are joined, so any sound tracks of the
				// inputs are left out of the result.
				if (track.getHandler().equals("vide")) {
					inputVideoTracks.add(track);
				}
			}
		}
		// 合并视频
		Movie resultMovie = new Movie();
		try {
			// With no video tracks, the result movie stays empty and is still built and written.
			if (inputVideoTracks.size() > 0) {
				resultMovie.addTrack(new AppendTrack(inputVideoTracks.toArray(new Track[inputVideoTracks.size()])));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogX.e("添加合并异常");
		}
		// 输出合成后的视频到desName文件
		Container outContainer;
		try {
			outContainer = new DefaultMp4Builder().build(resultMovie);
			FileChannel fc = new RandomAccessFile(desName, "rw").getChannel();
			// Truncating first removes leftover bytes when desName already held a longer file,
			// since "rw" opens an existing file without clearing it.
			fc.truncate(0);
			outContainer.writeContainer(fc);
			fc.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		}
		inputMovies.clear();
	}

	/**
	 * 合并音频
	 * 
	 * @param videoLists
	 *            音频路径列表
	 * @param desName
	 *            输出合成后的音频路径到desName文件
	 */

	public static void appendMusic(List<String> videoLists, String desName) throws IOException {
		String filePath = "";
		List<Movie> inputMovies = new ArrayList<Movie>();
		try {
			for (int i = 0; i < videoLists.size(); i++) {
				filePath = videoLists.get(i);
				LogX.e("file music:" + filePath);
				inputMovies.add(MovieCreator.build(filePath));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogX.e("遍历路径异常");
		}
		List<Track> inputVideoTracks = new LinkedList<Track>();
		for (Movie movie : inputMovies) {
			for (Track track : movie.getTracks()) {
				// Same flow as appendVideo but keeps "soun" tracks, so the output holds each
				// input's audio in list order.
				if (track.getHandler().equals("soun")) {
					inputVideoTracks.add(track);
				}
			}
		}
		// 合并音频
		Movie resultMovie = new Movie();
		try {
			if (inputVideoTracks.size() > 0) {
				resultMovie.addTrack(new AppendTrack(inputVideoTracks.toArray(new Track[inputVideoTracks.size()])));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogX.e("添加合并异常");
		}
		// 输出合成后的音频到desName文件
		Container outContainer;
		try {
			outContainer = new DefaultMp4Builder().build(resultMovie);
			LogX.e("music-->" + desName);
			FileChannel fc = new RandomAccessFile(desName, "rw").getChannel();
			fc.truncate(0);
			outContainer.writeContainer(fc);
			fc.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		}
		inputMovies.clear();
	}

	/**
	 * 按视频时长生成音乐文件：音乐较短时重复拼接，较长时截取
	 * 
	 * @param vedioDuration
	 * @param musicDuration
	 * @param musicPath
	 * @param newMusicPath
	 */
	public static boolean getMusicFile(Context mContext, long vedioDuration, long musicDuration, String musicPath, String newMusicPath) {
		long ruduNum;
		long multNum = 0;
		// The remainder is trimmed into this fixed temp file, which every call needing a remainder
		// overwrites.
		String newMusicTmepPath = CutConstants.ALRETRA_VIDEO_ADD_MUSIC_CUT_TEMP_MUSIC_PATH;
		List<String> musicArray = new ArrayList<String>();
		if (musicArray.size() > 0) {
			musicArray.clear();
		}
		if (vedioDuration > musicDuration) {
			if ((vedioDuration % musicDuration) == 0) {
				multNum = vedioDuration / musicDuration;
				ruduNum = 0;
			} else {
				multNum = vedioDuration / musicDuration;
				ruduNum = vedioDuration % musicDuration;
			}
			for (int i = 1; i <= multNum; i++) {
				musicArray.add(musicPath);
			}
			if (ruduNum != 0) {
				if (startTrim(mContext, musicPath, newMusicTmepPath, 0, ruduNum)) {
					musicArray.add(newMusicTmepPath);
				} else {
					return false;
				}
			}
			try {
				appendMusic(musicArray, newMusicPath);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			return true;
		} else {
			// Music at least as long as the video is cut from 0 to the video length.
			return startTrim(mContext, musicPath, newMusicPath, 0, vedioDuration);
		}
	}

	/**
	 * 将音轨添加到影片中
	 */
	public static boolean addMusicMovie(Context mContext, String musicUrl, String vedioUrl, String newMov) {

		try {
			// Only the first track of the music file is added, and the video's existing tracks are
			// all kept, so any sound track the video already had remains.
			Movie mpegVideo = MovieCreator.build(vedioUrl);
			Movie audioDub = MovieCreator.build(musicUrl);

			Track aacTrack = audioDub.getTracks().get(0);
			mpegVideo.addTrack(aacTrack);
			Container newContainer = new DefaultMp4Builder().build(mpegVideo);

			// FileOutputStream replaces any existing newMov file.
			FileOutputStream fos = new FileOutputStream(new File(newMov));
			newContainer.writeContainer(fos.getChannel());
			fos.close();
			// ===同步系统媒体库===
			MediaScannerConnection.scanFile(mContext, new String[] { new File(newMov).toString() }, null, null);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * 计算轨道的总时长（以轨道时间刻度为单位）
	 * 
	 * @param track
	 *            要计算的轨道
	 * @return
	 */
	protected static long getDuration(Track track) {
		// Sums count times delta over the decoding-time table, giving the length in timescale
		// units; for example, 30 samples of delta 3000 give 90000, which is 1 s at a timescale of
		// 90000.
		long duration = 0;
		for (TimeToSampleBox.Entry entry : track.getDecodingTimeEntries()) {
			duration += entry.getCount() * entry.getDelta();
		}

		return duration;
	}

	/**
	 * Returns the time in seconds of a sync sample near cutHere. With next false, it is the last
	 * one at or before cutHere, or 0 if the first lies after it; with next true, it is the first
	 * strictly after it. Example: sync samples at 0, 2 and 4 s with cutHere 3 give 2 or 4. If none
	 * lies after cutHere, the last sync sample's time is returned either way.
	 */
	private static double correctTimeToSyncSample(Track track, double cutHere, boolean next) {
		double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
		long currentSample = 0;
		double currentTime = 0;
		for (int i = 0; i < track.getDecodingTimeEntries().size(); i++) {
			TimeToSampleBox.Entry entry = track.getDecodingTimeEntries().get(i);
			for (int j = 0; j < entry.getCount(); j++) {
				// Sync sample numbers are 1-based while currentSample counts from 0, hence the +1;
				// binarySearch relies on getSyncSamples being sorted, and the index it finds
				// places the time in timeOfSyncSamples.
				if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
					timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] = currentTime;
				}
				currentTime += (double) entry.getDelta() / (double) track.getTrackMetaData().getTimescale();
				currentSample++;
			}
		}
		double previous = 0;
		for (double timeOfSyncSample : timeOfSyncSamples) {
			if (timeOfSyncSample > cutHere) {
				if (next) {
					return timeOfSyncSample;
				} else {
					return previous;
				}
			}
			previous = timeOfSyncSample;
		}
		return timeOfSyncSamples[timeOfSyncSamples.length - 1];
	}
}
