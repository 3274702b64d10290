/*
 * Builds a search filter form whose controls read from and write into the filter held by a view
 * model shared across the search navigation graph. Each setup step first shows the filter's
 * current values in its control, then attaches listeners that update the filter as the user picks.
 * Spinners map popup positions to stored codes and back. The genre and country pickers become
 * clickable only after their lists load, and a two-thumb slider holds a score range. The back
 * button posts the filter before leaving, the clear button resets it, and both pop this screen off
 * the back stack.
 */
package org.sollador.android.ui.fragment.search

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import search.FragmentFilterSearchBase
import app.adapter.AppExecutors
import app.adapter.Result
import app.databinding.FilterFormBinding
import ir.elbevan.app.R
import popup.MultiSelectPopup
import popup.SpinnerPopup
import app.util.dpToPx
import java.util.Calendar

class FragmentFilterSearch : FragmentFilterSearchBase<FilterFormBinding>() {

    override val layoutId = R.layout.fragment_filter_search
    lateinit var searchState: AppExecutors

    // Shared with the other screens of the search navigation graph
    private val viewModel: FragmentFilterSearchViewModel by hiltNavGraphViewModels(R.id.search_graph)

    /**
     * Genres are requested before countries because setupGenreFilter runs first; the other setup
     * calls only restore values and attach listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupGenreFilter()

        setupContentTypeSpinner()

        setupYearSpinners()

        setupCountryFilter()

        setupAgeSpinner()

        setupAgeSlider()

        setupSwitches()

        setupButtons()

    }

    private fun setupButtons() {

        binding.btnBack.setOnClickListener {
            // The search screen applies the filters when they are posted.
            viewModel.postFilterSearch()
            findNavController().popBackStack()
        }

        binding.btnClear.setOnClickListener {
            // The reset itself happens in the view model, and this form shows the cleared filter
            // the next time it is created.
            viewModel.clearFilters()
            findNavController().popBackStack()
        }


    }


    private fun setupAgeSpinner() {

        val items = resources.getStringArray(R.array.age_range)


        binding.spinnerAge.setOnClickListener {

            SpinnerPopup(
                width = binding.spinnerAge.width,
                height = null,
                context = requireContext(),
                items = items,
                anchorView = binding.spinnerAge,
            ).show {
                binding.spinnerAge.text = items[it]

                // Popup positions map to stored codes: position 1 stores 5, 2 stores 3 and 3
                // stores 2, while position 0 or any other index leaves the age null.
                viewModel.filter.selectedAge = when(it){
                    1->5
                    2->3
                    3->2
                    else -> null
                }

            }

        }

        // This reverses the mapping above, so a stored 3 shows items[2]; null or any unmapped
        // value falls back to the first label.
        val index = when(viewModel.filter.selectedAge){

            5->1
            3->2
            2->3
            else -> 0

        }


        binding.spinnerAge.text = items[index]


    }

    private fun setupContentTypeSpinner() {

        val items = resources.getStringArray(R.array.content_type)


        binding.spinnerCategory.setOnClickListener {

            SpinnerPopup(
                width = binding.spinnerCategory.width,
                height = null,
                context = requireContext(),
                items = items,
                anchorView = binding.spinnerCategory,
            ).show {
                binding.spinnerCategory.text = items[it]

                // Position 1 stores 4 and position 2 stores 3, while the first entry sets the zone
                // back to null.
                viewModel.filter.selectedZone = when(it){
                    1->4
                    2->3
                    else -> null
                }

            }
        }

        // This reverses the position-to-code mapping so a reopened form shows the saved choice;
        // for example, a stored 4 selects items[1].
        val index = when(viewModel.filter.selectedZone){

            4->1
            3->2
            else -> 0

        }

        binding.spinnerCategory.text = items[index]

    }

    private fun setupCountryFilter() {

        viewModel.loadCountries()

        // The label shows how many countries are already chosen, for example the x_item string
        // filled with "3" for three countries, or the all label when none are chosen.
        if (viewModel.filter.selectedCountries.size == 0)
            binding.txtCountry.text = getString(R.string.all)
        else
            binding.txtCountry.text = String.format(getString(R.string.x_item, viewModel.filter.selectedCountries.size.toString()))
        viewModel.countriesLiveData.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Result.Success -> {
                    val countries = res.data.toTypedArray()

                    // The click listener is set only after a successful load, so taps before that
                    // or after a failed load do nothing. Each new Success replaces the listener
                    // with one bound to the fresh list.
                    binding.txtCountry.setOnClickListener {


                        val items = countries.map {
                            it.CountryPersianName ?: ""
                        }.toTypedArray()

                        // The popup receives the view model's position list, so rows ticked
                        // earlier appear ticked again; that list is kept apart from filter.
                        MultiSelectPopup(
                            width = binding.txtCountry.width,
                            height = dpToPx(200),
                            context = requireActivity(),
                            items = items,
                            selectedPosList = viewModel.selectedCountryPos,
                            anchorView = binding.txtCountry,
                        ).show {

                            // The country filter is rebuilt from scratch on every confirm, so
                            // deselected rows drop out. Rows show CountryPersianName but the
                            // filter stores CountryEnglishName, and a missing name is stored as an
                            // empty string.
                            viewModel.filter.selectedCountries.clear()

                            if (it.size == 0)
                                binding.txtCountry.text = getString(R.string.all)
                            else
                                binding.txtCountry.text = String.format(getString(R.string.x_item, it.size.toString()))

                            for (pos in it) {
                                viewModel.filter.selectedCountries.add(countries[pos].CountryEnglishName ?: "")

                            }

                        }

                    }
                }
                else -> {}
            }
        }

    }

    private fun setupGenreFilter() {

        viewModel.loadGenres()

        // Unlike the country label, this count comes from the stored popup positions rather than
        // from the filter's genre list.
        if (viewModel.selectedGenrePos.size == 0)
            binding.txtGenre.text = getString(R.string.all)
        else
            binding.txtGenre.text = String.format(getString(R.string.x_item, viewModel.selectedGenrePos.size.toString()))
        viewModel.genresLiveData.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Result.Success -> {
                    val genres = res.data.second!!

                    // Titles also serve as lookup keys below, where each picked row is matched
                    // back to its genre by title.
                    val items = genres.map { it.title!! }.toTypedArray()

                    binding.txtGenre.setOnClickListener {


                        MultiSelectPopup(
                            width = binding.txtGenre.width,
                            height = dpToPx(200),
                            context = requireActivity(),
                            items = items,
                            selectedPosList = viewModel.selectedGenrePos,
                            anchorView = binding.txtGenre,
                        ).show {

                            viewModel.filter.selectedGenres.clear()

                            if (it.size == 0)
                                binding.txtGenre.text = getString(R.string.all)
                            else
                                binding.txtGenre.text = String.format(getString(R.string.x_item, it.size.toString()))

                            for (pos in it) {
                                // This takes the first genre whose title matches the picked row
                                // and stores its categoryID; if two genres share a title, both
                                // rows resolve to the first one's id.
                                val genreId = res.data.second!!.firstOrNull { genre->
                                    genre.title == items[pos]
                                }?.categoryID
                                viewModel.filter.selectedGenres.add(genreId!!)
                            }

                        }

                    }

                }
                else -> {}
            }
        }
    }

    private fun setupAgeSlider() {

        // The range slider starts at the saved bounds, or at 0 and 10 for any bound that is not
        // set.
        binding.seekBarAge.values = arrayOf(
            viewModel.filter.fromImdb?.toFloat() ?: 0f,
            viewModel.filter.toImdb?.toFloat() ?: 10f,
        ).toList()

        val values = binding.seekBarAge.values

        binding.txtFromScore.text = String.format(getString(R.string.from_score_x, values.get(0).toInt()))
        binding.txtToScore.text = String.format(getString(R.string.to_score_x, values.get(1).toInt()))

        // Moving either thumb rewrites both labels and both bounds, and float values are
        // truncated, so 7.8 is stored as 7.
        binding.seekBarAge.addOnChangeListener { _, _, _ ->

            val values = binding.seekBarAge.values

            binding.txtFromScore.text = String.format(getString(R.string.from_score_x, values.get(0).toInt()))
            binding.txtToScore.text = String.format(getString(R.string.to_score_x, values.get(1).toInt()))

            viewModel.filter.fromImdb = values.get(0).toInt()
            viewModel.filter.toImdb = values.get(1).toInt()

        }

    }

    private fun setupSwitches() {

        // A null stored value shows as unchecked.
        binding.switchDubbed.isChecked = viewModel.filter.isDubbed ?: false
        binding.switchSubtitle.isChecked = viewModel.filter.isSubtitle ?: false

        // Turning a switch off stores null rather than false, so a switch that was never touched
        // and one that was switched off leave the filter in the same state.
        binding.switchDubbed.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filter.isDubbed = if (isChecked) true else null
        }

        binding.switchSubtitle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filter.isSubtitle = if (isChecked) true else null
        }

    }

    private fun setupYearSpinners() {

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Years run from next year down to 1900, newest first. Slot 0, which would hold next year,
        // is replaced by the all label, so choosing it clears the bound.
        val years = (currentYear + 1 downTo 1900).map { it.toString() }.toTypedArray()
        years[0] = getString(R.string.all)

        binding.spinnerToYear.setOnClickListener {

            SpinnerPopup(
                context = requireContext(),
                items = years,
                anchorView = binding.spinnerToYear,
                width = binding.spinnerToYear.width,
                height = dpToPx(200)
            ).show {

                binding.spinnerToYear.text = years[it]

                // Index 0 is the all entry and stores null; any other pick stores the year as its
                // text.
                if (it == 0)
                    viewModel.filter.toYear = null
                else
                    viewModel.filter.toYear = years[it]

            }

        }

        binding.spinnerFromYear.setOnClickListener {

            SpinnerPopup(
                context = requireContext(),
                items = years,
                anchorView = binding.spinnerFromYear,
                width = binding.spinnerFromYear.width,
                height = dpToPx(200)
            ).show {

                binding.spinnerFromYear.text = years[it]

                if (it == 0)
                    viewModel.filter.fromYear = null
                else
                    viewModel.filter.fromYear = years[it]
            }

        }

        // A saved year is shown as it is stored; with no year saved, the label reads all.
        binding.spinnerToYear.text = viewModel.filter.toYear ?: years.get(0)
        binding.spinnerFromYear.text = viewModel.filter.fromYear ?: years.get(0)

    }

}
