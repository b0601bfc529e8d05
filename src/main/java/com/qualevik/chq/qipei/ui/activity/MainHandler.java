package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.qualevik.chq.qipei.ui.fragment.BaseFragment;
import com.qualevik.chq.qipei.ui.fragment.MainClassifyFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainJingPinFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainPaiHangFragment_;
import com.qualevik.chq.qipei.util.Logger;

final class MainHandler extends Handler
{

    MainHandler(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        // Message 1000 sets the title, then reloads the current page's fragment for activity.city.
        case 1000:
        {
            activity.titleView.setText(activity.title);
            // reload the visible page for the selected city
            BaseFragment fragment = (BaseFragment)activity.pagerAdapter.instantiateItem(activity.viewPager, activity.currentPage);
            // Each fragment type has its own reload method. Any other page type is not refreshed.
            if(fragment instanceof MainJingPinFragment_)
            {
                Logger.d(MainActivity.TAG, "--MainJingPinFragment--");
                ((MainJingPinFragment_)fragment).refreshByCity(activity.city);
            } else
            if(fragment instanceof MainPaiHangFragment_)
            {
                Logger.d(MainActivity.TAG, "--MainPaiHangFragment_--");
                ((MainPaiHangFragment_)fragment).refreshByCity(activity.city);
            } else
            if(fragment instanceof MainClassifyFragment_)
            {
                Logger.d(MainActivity.TAG, "--MainClassifyFragment_--");
                ((MainClassifyFragment_)fragment).onReload(activity.city);
            }
            break;
        }
        // Message 1727 only hides the loading view (8 is View.GONE).
        case 1727:
            activity.loadingView.setVisibility(8);
            break;
        default:
            break;
        }
    }

    final MainActivity activity;
}
