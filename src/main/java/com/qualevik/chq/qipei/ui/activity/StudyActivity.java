/*
 * Guide screen that shows a short sequence of help images for the screen named by the "from"
 * extra. initGuideImages picks the images and clears that guide's show flag; showGuideImage shows
 * the first, and each click shows the next until the last, after which a click closes the screen.
 * guideIndex holds the index of the next image to show.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;

public class StudyActivity extends BaseActivity {

    private static final String TAG = StudyActivity.class.getSimpleName();

    ImageView guideImage;
    private int[] guideImages;

    /**
     * Index of the next image; 0 before the first is shown.
     */
    int guideIndex = 0;

    // Picks the guide pages for the screen named by the "from" extra and marks that guide as shown
    void initGuideImages() {
        // Set here because initGuideImages runs before the superclass onCreate and needs a context
        // for the preference writes.
        activityContext = this;
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        // A missing or unknown value leaves guideImages null, so nothing is shown and the first
        // click closes the screen.
        if (from != null) {
            if (from.equals("main")) {
                guideImages = new int[]{R.mipmap.study_main_1, R.mipmap.study_main_2, R.mipmap.study_main_3};
                AppPreferences.setShowStudyMain(activityContext, false);
            }
            if (from.equals("publish")) {
                guideImages = new int[]{R.mipmap.study_publish};
                AppPreferences.setShowStudyPublish(activityContext, false);
            }
            if (from.equals("talk")) {
                guideImages = new int[]{R.mipmap.study_talk};
                AppPreferences.setShowStudyTalk(activityContext, false);
            }
        }
    }

    void showGuideImage() {
        if (guideImages != null) {
            if (guideImages.length > 0) {
                // The first call shows index 0 and moves guideIndex to 1.
                guideImage.setImageResource(guideImages[guideIndex]);
                guideIndex++;
            }
        }
    }

    // Shows the next guide page, or closes after the last one
    void onGuideImageClick() {
        if (guideImages != null) {
            // Example with the three main images: the first click shows index 1, the second shows
            // index 2, and the third finds 3 not greater than 3 and finishes.
            if (guideImages.length > guideIndex) {
                guideImage.setImageResource(guideImages[guideIndex]);
                guideIndex++;
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
