/*
 * Copies each selected pager position into the activity's currentPage, which MainHandler reads
 * when it reloads a page for a city. Scroll events are ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

final class MainPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    MainPageChangeListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position)
    {
        activity.currentPage = position;
    }

    final MainActivity activity;
}
