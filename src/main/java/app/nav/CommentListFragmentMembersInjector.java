/*
 * Injects the given AppExecutors into the comment list fragment's appExecutors field by direct
 * assignment.
 */
package app.nav;

import org.sollador.android.ui.fragment.comment.FragmentCommentList;

import app.adapter.AppExecutors;

public final class CommentListFragmentMembersInjector {
  public static void injectFactory(FragmentCommentList instance, AppExecutors factory) {
    instance.appExecutors = factory;
  }
}
