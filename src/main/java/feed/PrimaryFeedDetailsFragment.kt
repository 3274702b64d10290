package feed

import androidx.databinding.ViewDataBinding
import app.adapter.AppExecutors

/**
 * The feed page the fragment component injects (injectPrimaryFeedDetailsFragment): the feed row
 * logic of FeedFragment plus the executors its list adapter runs on.
 */
abstract class PrimaryFeedDetailsFragment<T : ViewDataBinding> : FeedFragment<T>() {

    lateinit var appExecutors: AppExecutors
}
