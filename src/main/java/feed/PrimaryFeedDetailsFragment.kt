package feed

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.adapter.AppExecutors
import app.di.AppFragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The feed page the fragment component injects (injectPrimaryFeedDetailsFragment): the feed row
 * logic of FeedFragment plus the executors its list adapter runs on, and Hilt's view models.
 */
abstract class PrimaryFeedDetailsFragment<T : ViewDataBinding> : FeedFragment<T>(), GeneratedComponentManager<Any> {

    lateinit var appExecutors: AppExecutors

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        (generatedComponent() as AppFragmentComponent).injectPrimaryFeedDetailsFragment(this)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
