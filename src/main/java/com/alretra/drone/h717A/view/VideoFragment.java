/*
 * A Fragment that, on creation, takes its host activity as a VideoFragmentListener for park and
 * target positions, frame times and finger-draw switches. Its view comes from the base Fragment.
 */
package com.alretra.drone.h717A.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.TargetPosition;

public class VideoFragment extends Fragment {


    /**
     * Null until onCreate runs; it is assigned from the host activity there.
     */
    public VideoFragmentListener listener ;
    public interface VideoFragmentListener {
        public void updateParkPosition(ParkPosition position, Long time);

        public void updateGZTagPosition(TargetPosition position ,Long time);

        public void screeUpdateTime(Long time);

        public void fingerDrawEnableAndClean(Boolean enable);

        public void fingerDrawEnable(Boolean enable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defers to the base Fragment, so no layout of its own is created here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // VideoFragmentListener.
        listener = (VideoFragmentListener) getActivity();
    }

    public void gzInit(int cx1, int cy1, int cx2, int cy2 , int mMode)
    {

    }

    public void parkInit()
    {

    }

    public void stopPark()
    {

    }

    public void stopThread()
    {

    }

    public void isPlayVideo()
    {

    }
}
