package com.qualevik.chq.qipei.ui.activity;

final class MainPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    MainPageChangeListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    /**
     * Stores the selected index. MainHandler later reads currentPage to choose which fragment to
     * refresh.
     */
    public void onPageSelected(int i)
    {
        activity.currentPage = i;
        if(activity.currentPage != 0)
        {
        }
    }

    final MainActivity activity;
}
