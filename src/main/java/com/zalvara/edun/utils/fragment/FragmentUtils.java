/*
 * Shows one fragment by tag inside a container, creating it through a FragmentGenerator only when
 * the manager has no fragment with that tag, and hides every other visible fragment in the same
 * manager. fragment works on an activity's support manager and childFragment on a parent's child
 * manager; replace and findOrReplace swap the container's content instead of hiding.
 */
package com.zalvara.edun.utils.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

public class FragmentUtils {

    /**
     * Example: with "home" visible and no "mine" yet, fragment(activity, "mine", g, id) adds g's
     * fragment under tag "mine", shows it and hides "home"; a second call with "mine" reuses the
     * existing fragment.
     */
    public static void fragment(FragmentActivity activity, String tag, FragmentGenerator generator, int id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = generator.generate(tag);
            // Add and show are two separately committed transactions; commit schedules them rather
            // than running them at once.
            activity.getSupportFragmentManager().beginTransaction().add(id, fragment, tag).commit();
            activity.getSupportFragmentManager().beginTransaction().show(fragment).commit();
            hideFragment(activity, tag);
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(fragment).commit();
            hideFragment(activity, tag);
        }
    }

    public static void childFragment(Fragment parent, String tag, FragmentGenerator generator, int id) {
        Fragment fragment = parent.getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = generator.generate(tag);
            parent.getChildFragmentManager().beginTransaction().add(id, fragment, tag).commit();
            parent.getChildFragmentManager().beginTransaction().show(fragment).commit();
            hideFragment(parent, tag);
        } else {
            parent.getChildFragmentManager().beginTransaction().show(fragment).commit();
            hideFragment(parent, tag);
        }
    }

    /**
     * Always creates a new fragment, even when one with this tag already exists.
     */
    public static void replace(Fragment parent, String tag, FragmentGenerator generator, int id) {
        parent.getChildFragmentManager().beginTransaction().replace(id, generator.generate(tag), tag).commit();
    }

    /**
     * Returns true and changes nothing when the tag is found; otherwise it replaces the
     * container's content and returns false.
     */
    public static boolean findOrReplace(Fragment parent, String tag, FragmentGenerator generator, int id) {
        Fragment fragment = parent.getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            parent.getChildFragmentManager().beginTransaction().replace(id, generator.generate(tag), tag).commit();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Every fragment in the child manager must have a non-null tag, because getTag() is compared
     * with equals; the current tag is skipped, and only visible fragments are hidden.
     */
    private static void hideFragment(Fragment fragment, String current) {
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        for (int i = 0, length = fragments.size(); i < length; ++i) {
            if (!fragments.get(i).getTag().equals(current) && fragments.get(i).isVisible())
                fragment.getChildFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
        }
    }

    private static void hideFragment(FragmentActivity activity, String current) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = 0, length = fragments.size(); i < length; ++i) {
            if (!fragments.get(i).getTag().equals(current) && fragments.get(i).isVisible())
                activity.getSupportFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
        }
    }
}
