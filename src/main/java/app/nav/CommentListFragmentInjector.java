package app.nav;

import org.sollador.android.ui.fragment.comment.FragmentCommentList;

/**
 * The base fragment casts the result of b() to this type before injecting.
 */
public interface CommentListFragmentInjector {
  /**
   * Injects dependencies into the fragment.
   */
  void injectCommentList(FragmentCommentList fragment);
}
