package net.jalmerex.jalmerexBase;

import android.os.Bundle;

import net.jalmerex.jalmerexConf.setupAPP;

/**
 * Grid of the latest movies, loaded from setupAPP.newupdate the way acFeatr loads popular ones.
 */
public class acNewu extends acFeatr {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("New Release Movies");
    }

    @Override
    String feedUrl() {
        return setupAPP.newupdate;
    }
}
