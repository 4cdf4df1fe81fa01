/*
 * Interface implemented by UserFragment that declares no methods.
 */
package com.module.mine.fragment.Messagefragment.view;

public interface UserFragmentView {
}
