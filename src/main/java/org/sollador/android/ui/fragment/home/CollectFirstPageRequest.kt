package org.sollador.android.ui.fragment.home

class CollectFirstPageRequest(private val viewModel: FragmentHomeViewModel ,private val page: Int) {
    /**
     * Requests one page of eight items. The model's ageRangeId is used first, and the view model's
     * ageRangeId only when that is null.
     */
    suspend operator fun invoke() = viewModel.dataManager.networkManager.contentApi.advancedSearchContent(
        page = page,
        pageSize = 8,
        pageType = 11,
        platformId = viewModel.firstPageModel.platformId,
        contentType = viewModel.firstPageModel.pageType,
        contentTopic = 1,
        parentEntityId = viewModel.firstPageModel.parentEntityId,
        parentType = viewModel.firstPageModel.parentType,
        ageRangeId = viewModel.firstPageModel.ageRangeId ?: viewModel.ageRangeId,
        includeSections = viewModel.supportedSections,
        regionId = viewModel.firstPageModel.zoneId,
    )
}
