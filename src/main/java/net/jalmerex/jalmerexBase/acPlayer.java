/*
 * Streams the URL in the "furl" extra in a VideoView, with the platform MediaController for pause
 * and seek, and uses the "Title" extra as the screen title.
 */
package net.jalmerex.jalmerexBase;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the "furl" link of a movie, titled with its "Title".
 */
public class acPlayer extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_player);
        setTitle(getIntent().getStringExtra("Title"));

        videoView = (VideoView) findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        // Anchoring places the control bar over the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("furl")));
        // start is called right after the URI is set; VideoView begins playing once the source is
        // prepared.
        videoView.start();
    }
}
