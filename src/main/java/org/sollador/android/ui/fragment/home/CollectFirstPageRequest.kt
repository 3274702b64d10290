/*
 * Fetches one page of home content for the platform. The page index comes from the constructor and
 * the filters from the view model's firstPageModel.
 */
package org.sollador.android.ui.fragment.home

class CollectFirstPageRequest(private val viewModel: FragmentHomeViewModel ,private val page: Int) {
    /**
     * Page size and row count are fixed. The age range falls back to the view model's own
     * ageRangeId when firstPageModel has none.
     */
    suspend operator fun invoke() = viewModel.dataManager.networkManager.contentApi.getFirstPageByPlatform(
        pageIndex = page,
        pageSize = 8,
        contentRows = 11,
        platformId = viewModel.firstPageModel.platformId,
        pageType = viewModel.firstPageModel.pageType,
        platformType = 1,
        parentEntityId = viewModel.firstPageModel.parentEntityId,
        parentType = viewModel.firstPageModel.parentType,
        ageRangeId = viewModel.firstPageModel.ageRangeId ?: viewModel.ageRangeId,
        sectionTemplateIds = viewModel.supportedSections,
        zoneId = viewModel.firstPageModel.zoneId,
    )
}
