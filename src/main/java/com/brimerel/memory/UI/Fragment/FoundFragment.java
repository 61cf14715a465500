/*
 * Hosts three switchable child fragments under a row of three tab labels. initUI adds a
 * FragmentFoundChoice to found_menu as the first visible child and records it in mContent. Each
 * tab click lazily creates its fragment and passes it to choiceFragment, which hides mContent and
 * then adds or shows the target in one transaction before recoloring the tabs. mContent is the one
 * shared record of which child is visible, so every switch has to go through a method that updates
 * it. initUI must run before initListener, because the listeners are attached to the views that
 * initUI looks up.
 */
package com.brimerel.memory.UI.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimerel.memory.R;
import com.brimerel.memory.UI.Fragment.menu.FragmentFoundChoice;
import com.brimerel.memory.UI.Fragment.menu.FragmentFoundHot;
import com.brimerel.memory.UI.Fragment.menu.FragmentFoundNear;

public class FoundFragment extends Fragment implements View.OnClickListener {
    private View parent;
    private TextView found_tv_near, found_tv_hot, found_tv_choice;
    /**
     * The child that is shown now. Both switch methods call hide() on it, so it must be non-null
     * before the first click; initUI guarantees this.
     */
    private Fragment mContent = null;
    private FragmentManager fm;
    private FragmentManager manager;
    /**
     * Only fragmentFoundChoice is created up front. The other two are created on their first
     * click, and every later click reuses the same instance, so a switch shows it again instead of
     * adding a new one.
     */
    FragmentFoundChoice fragmentFoundChoice;
    FragmentFoundHot fragmentFoundHot;
    FragmentFoundNear fragmentFoundNear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = inflater.inflate(R.layout.frag_city, container, false);
        initUI();
        initListener();
        return parent;
    }

    private void initUI() {
        found_tv_near = (TextView) parent.findViewById(R.id.found_tv_near);
        found_tv_hot = (TextView) parent.findViewById(R.id.found_tv_hot);
        found_tv_choice = (TextView) parent.findViewById(R.id.found_tv_choice);

        // The child manager ties these tab fragments to this fragment's lifecycle, not the
        // activity's.
        fm = getChildFragmentManager();
        fragmentFoundChoice = new FragmentFoundChoice();
        mContent = fragmentFoundChoice;
        // Only the text color is set here. The near label keeps its layout background until the
        // first click runs resetTabs.
        found_tv_near.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        // found_menu is the container that choiceFragment also uses for every later tab fragment.
        mFragmentTransaction.add(R.id.found_menu, fragmentFoundChoice, "fragment");
        mFragmentTransaction.commit();
    }

    private void initListener() {
        found_tv_near.setOnClickListener(this);
        found_tv_hot.setOnClickListener(this);
        found_tv_choice.setOnClickListener(this);
    }

    /**
     * resetTabs() resets all three tabs first. Only the chosen tab then gets white text, and index
     * 0 to 2 gives it the sky_blue background. Any other index leaves every background reset.
     * Clicking the current tab only repaints it.
     */
    private void choiceFragment(Fragment fragment, TextView text, int index) {
        resetTabs();
        // This compares instances, so it relies on onClick passing the cached fields rather than
        // fresh fragments; otherwise every click would look like a switch.
        if (mContent != fragment) {
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();
            // Each fragment is added only on its first selection and afterwards stays attached but
            // hidden. For example, near, hot, near adds the hot fragment once, then hides it and
            // shows the first instance again.
            if (!fragment.isAdded()) {    // 先判断是否被add过
                mFragmentTransaction.hide(mContent).add(R.id.found_menu, fragment, "fragment");
            } else {
                mFragmentTransaction.hide(mContent).show(fragment);
            }
            mFragmentTransaction.commit();
            // Recorded only after the commit is scheduled, so the next switch hides this fragment.
            mContent = fragment;
        }
        text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (index == 0) {
            found_tv_near.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.sky_blue));
        } else if (index == 1) {
            found_tv_hot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.sky_blue));
        } else if (index == 2) {
            found_tv_choice
                    .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.sky_blue));
        }
    }
    /**
     * Uses the same hide then add-or-show steps as choiceFragment, but it does not recolor the
     * tabs and it adds into Found_LinearLayout under the tag "to". It also updates mContent, so
     * both methods share the same idea of which child is visible.
     */
    public void switchFragment(Fragment to) {
        if (mContent != to) {
            FragmentTransaction mFragmentTransaction = fm.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                mFragmentTransaction.hide(mContent).add(R.id.Found_LinearLayout, to, "to");
            } else {
                mFragmentTransaction.hide(mContent).show(to);
            }
            mFragmentTransaction.commit();
            mContent = to;
        }
    }
    @Override
    public void onClick(View v) {
        // The near tab shows a FragmentFoundChoice and the choice tab shows a FragmentFoundNear.
        // Each index passed matches the label's position, and choiceFragment uses that index to
        // pick the background to paint.
        int what = v.getId();
        switch (what) {
            case R.id.found_tv_near:
                if (fragmentFoundChoice == null) {
                    fragmentFoundChoice = new FragmentFoundChoice();
                }
                choiceFragment(fragmentFoundChoice, found_tv_near, 0);
                break;
            case R.id.found_tv_hot:
                if (fragmentFoundHot == null) {
                    fragmentFoundHot = new FragmentFoundHot();
                }
                choiceFragment(fragmentFoundHot, found_tv_hot, 1);
                break;
            case R.id.found_tv_choice:
                if (fragmentFoundNear == null) {
                    fragmentFoundNear = new FragmentFoundNear();
                }
                choiceFragment(fragmentFoundNear, found_tv_choice, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Sets all three labels to sky_blue text on white, so that afterwards only the selected label
     * stands out. It calls getActivity(), so it must run while the fragment is attached.
     */
    private void resetTabs() {
        found_tv_near.setTextColor(ContextCompat.getColor(getActivity(), R.color.sky_blue));
        found_tv_near.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        found_tv_hot.setTextColor(ContextCompat.getColor(getActivity(), R.color.sky_blue));
        found_tv_hot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        found_tv_choice.setTextColor(ContextCompat.getColor(getActivity(), R.color.sky_blue));
        found_tv_choice.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
