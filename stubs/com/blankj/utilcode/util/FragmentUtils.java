// Stands in for AndroidUtilCode (com.blankj.utilcode): adding, replacing, showing and hiding support fragments.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment add, int containerId) {
        add(fm, add, containerId, false);
    }

    public static void add(FragmentManager fm, Fragment add, int containerId, boolean isHide) {
        FragmentTransaction ft = fm.beginTransaction();
        addOne(fm, ft, add, containerId);
        if (isHide) {
            ft.hide(add);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void add(FragmentManager fm, List<Fragment> adds, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < adds.size(); i++) {
            Fragment fragment = adds.get(i);
            addOne(fm, ft, fragment, containerId);
            if (i == showIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private static void addOne(FragmentManager fm, FragmentTransaction ft, Fragment fragment, int containerId) {
        String tag = fragment.getClass().getName();
        Fragment existing = fm.findFragmentByTag(tag);
        if (existing != null && existing.isAdded() && existing != fragment) {
            ft.remove(existing);
        }
        if (!fragment.isAdded()) {
            ft.add(containerId, fragment, tag);
        }
    }

    public static Fragment findFragment(FragmentManager fm, Class<? extends Fragment> findClz) {
        return fm.findFragmentByTag(findClz.getName());
    }

    public static void replace(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void showHide(Fragment show, Fragment hide) {
        FragmentManager fm = show.getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (hide != null && hide != show) {
            ft.hide(hide);
        }
        ft.show(show).commitAllowingStateLoss();
    }

    public static void showHide(Fragment show, List<Fragment> hide) {
        FragmentManager fm = show.getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : hide) {
            if (fragment != show) {
                ft.hide(fragment);
            }
        }
        ft.show(show).commitAllowingStateLoss();
    }

    public static void showHide(int showIndex, List<Fragment> fragments) {
        showHide(fragments.get(showIndex), fragments);
    }
}
