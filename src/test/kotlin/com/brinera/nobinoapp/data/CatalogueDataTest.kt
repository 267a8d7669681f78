package com.brinera.nobinoapp.data

import androidx.paging.PagingSource
import com.brinera.nobinoapp.data.model.prducts.MovieResult
import com.brinera.nobinoapp.data.model.search.SearchParams
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.FilterRepository
import com.brinera.nobinoapp.data.repository.HomeRepository
import com.brinera.nobinoapp.data.repository.KidsRepository
import com.brinera.nobinoapp.data.repository.KidsSectionRepository
import com.brinera.nobinoapp.data.repository.ProductCategoriesRepository
import com.brinera.nobinoapp.data.repository.ProductsRepository
import com.brinera.nobinoapp.data.repository.fetchMoviesByTag
import com.brinera.nobinoapp.data.source.KidsAgeSectionDataSource
import com.brinera.nobinoapp.data.source.MoviesPagingSource
import com.brinera.nobinoapp.data.source.ProductBySpecialCategoryDataSource
import com.brinera.nobinoapp.data.source.SearchDataSource
import com.brinera.nobinoapp.data.source.SearchQueryPagingSource
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.backend.StubServer

/** The catalogue's repositories and paging sources against the running backend stand-in. */
class CatalogueDataTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() { server = startStubBackend() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val home get() = HomeRepository(stubApi())

    private fun ids(items: List<MovieResult.DataMovie.Item?>?) = items.orEmpty().map { it?.id }

    private fun page(source: PagingSource<Int, MovieResult.DataMovie.Item>, key: Int?, size: Int = 20) =
        runBlocking { source.load(PagingSource.LoadParams.Refresh(key, size, false)) }
            as PagingSource.LoadResult.Page

    @Test
    fun homeSectionsTitlesSlidersAndBanners() = runBlocking {
        val title = home.fetchSectionTitleById(1).movieCat
        assertEquals("ده فیلم برتر", title.title)
        assertEquals(listOf("top10"), title.tags)
        assertEquals(5, title.count)
        // a section's products: any of its tags ("action", "thriller")
        val row = home.fetchMoviesByCategory(6).toList()
        assertTrue(row.first() is NetworkResult.Loading)
        assertEquals(listOf(2, 4, 8, 10, 12, 22), ids(row.last().data))
        assertEquals(listOf(1, 2), home.fetchMovieTitleSection(listOf(1, 2, 99)).map { it.movieCat.id })

        val slider = home.getSlider().data?.sliderData.orEmpty()
        assertEquals(listOf("MOVIE", "SERIES", "MOVIE", "MOVIE"), slider.map { it?.productCategory })
        assertEquals(3, home.getMainPageBanner().data?.data?.size)
        val special = home.getSpecialBannerData().data!!.bannerData[0]
        // the special series' episodes: 2 seasons of 3
        val episodes = home.getRelatedEpisode(special.product!!.id!!).data?.movieInfo
        assertEquals(6, episodes?.total)
        assertTrue(episodes!!.items!!.all { it?.category == "EPISODE" })
        assertTrue(home.getBigDelimiter(2).data?.imageData?.rightImagePath!!.endsWith("delimiter-2.jpg"))
    }

    @Test
    fun aTagsMoviesAndTheFilmScreensSections() = runBlocking {
        assertEquals(listOf(3, 9, 13, 23), ids(home.fetchMoviesByTag("comedy").last().data))
        val products = ProductsRepository(stubApi())
        assertEquals(listOf(6, 14), ids(products.fetchProductsByTag(listOf("documentary")).last().data))
        val series = products.getSeriesProductBysize().data?.movieInfo
        assertEquals(listOf(20, 21, 22), ids(series?.items))
        assertEquals(4, series?.total)
        val sections = products.fetchSectionNames(31).last().data.orEmpty()
        assertEquals(6, sections.size)
        assertEquals(listOf("drama"), sections[1].tags)
        assertEquals(3, products.getSlider("31").data?.sliderData?.size)
    }

    @Test
    fun kidsByAgePagesThroughTheAgeGroupAndKidsBanners() = runBlocking {
        val repository = KidsSectionRepository(stubApi())
        // an age code stands for its age group (OVER3YEARS: AGE_3_TO_10)
        val kidsTag = "46afb95f-b982-4042-a9aa-f6991c37ff25"
        val first = page(KidsAgeSectionDataSource(repository, kidsTag, listOf("OVER3YEARS"), listOf("")), null)
        assertEquals(listOf(3, 5, 9, 14, 21), ids(first.data))
        assertNull(first.nextKey)
        val rest = page(KidsAgeSectionDataSource(repository, "", emptyList(), listOf("AGE_3_TO_10")), 3)
        assertEquals(listOf(14, 21), ids(rest.data))
        val older = page(KidsAgeSectionDataSource(repository, "", listOf("OVER15YEARS"), emptyList()), null)
        assertEquals(listOf(12), ids(older.data))

        val kids = KidsRepository(stubApi())
        assertEquals("21", kids.getKidsBanners().data?.get(0)?.data?.buttonLink)
        assertEquals(4, kids.getKidsBannerPics().data?.bannerData?.size)
        val rows = kids.fetchMovieDisplayDataForKids(listOf(10, 11))
        assertEquals(listOf("کودکان", "انیمیشن"), rows.map { it.movieCat.title })
        assertEquals(listOf(5, 9, 21), ids(rows[1].movieItems))
    }

    @Test
    fun searchFiltersByGenreCountryYearAndNameAndPages() = runBlocking {
        val api = stubApi<com.brinera.nobinoapp.data.remote.SearchApi>()
        fun dramaInIran(key: Int?) = page(
            SearchDataSource(api, "drama", listOf("SERIES,MOVIE,COURSE,CERTIFICATED_COURSE"), "1", "", 2,
                yearFrom = 2000, yearTo = 2020), key,
        )
        val first = dramaInIran(null)
        assertEquals(listOf(1, 2), ids(first.data))
        assertEquals(2, first.nextKey)
        val second = dramaInIran(first.nextKey)
        assertEquals(listOf(11, 20), ids(second.data))
        assertNull(second.nextKey)
        val params = SearchParams(tag = "drama,action", category = listOf("SERIES"), countries = "2", persons = "106")
        assertEquals(listOf(22), ids(page(MoviesPagingSource(api, params), null).data))
        assertEquals(listOf(2), ids(page(SearchQueryPagingSource(api, "tram"), null).data))

        val filters = FilterRepository(stubApi())
        assertEquals("drama", filters.getGenres().data?.first()?.id)
        assertEquals(5, filters.getCountries().data?.countryInfo?.size)
    }

    @Test
    fun categoriesAndTheirProducts() = runBlocking {
        val categories = ProductCategoriesRepository(stubApi()).getProductCategories()
        assertEquals(5, categories.data?.size)
        val animation = categories.data!!.first { it.tags == listOf("animation") }
        val products = page(ProductBySpecialCategoryDataSource(home, animation.id.toString(), ""), null, 2)
        assertEquals(listOf(5, 9), ids(products.data))
        assertEquals(2, products.nextKey)
        val narrowed = page(ProductBySpecialCategoryDataSource(home, animation.id.toString(), "", "", "robot"), null)
        assertEquals(listOf(21), ids(narrowed.data))
    }

    @Test
    fun anUnknownIdIsAnErrorWithItsCode() = runBlocking {
        val tag = home.getMoviesTag(999)
        assertTrue(tag is NetworkResult.Error)
        assertEquals(404, tag.code)
        // a section title carries the failed call's code
        assertEquals("404", home.fetchSectionTitleById(999).movieCat.title)
        assertEquals(404, home.getRelatedEpisode(999).code)
        val missing = runBlocking {
            ProductBySpecialCategoryDataSource(home, "999", "").load(PagingSource.LoadParams.Refresh(null, 20, false))
        }
        assertTrue(missing is PagingSource.LoadResult.Error)
    }
}
