// Part of the backend stand-in (see StubServer.kt): the catalogue's endpoints.
//
// Shape of catalogue.json's "products" (one object per film, series, season and episode; the
// list endpoints send these objects as MovieResult.DataMovie.Item, extra keys are ignored):
//   id, name (Persian title), translatedName (English title),
//   category "MOVIE" | "SERIES" | "SEASON" | "EPISODE",
//   parentId + number (seasons: the series' id and season number; episodes: the season's id and
//   episode number), year, tags (tag strings: genre ids of "genres" and section tags like
//   "top10", "new", "kids"), countries (ids of "countries"), ages (age groups, e.g.
//   "AGE_3_TO_10"), imdbRating, price, persons [{id, role "ACTOR" | "DIRECTOR"}] (ids of
//   "persons": {id, name, imagePath}), approval (minimum age), popularity (0..100),
//   audios / subtitles (language codes), shortDescription, description (HTML),
//   images [{imageType "POSTER" | "HORIZONTAL", src}], logo, videoUrl.
package stubs.backend

object CatalogueRoutes {
    fun register(server: StubServer) {
    }
}
