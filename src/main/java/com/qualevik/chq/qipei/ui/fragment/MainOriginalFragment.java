/*
 * A fragment with no members of its own; all of its behaviour comes from BaseFragment.
 */
package com.qualevik.chq.qipei.ui.fragment;

public class MainOriginalFragment extends BaseFragment {

}
