/*
 * Holds fixed category label lists, and only mainCategories and romanticCategories are visible
 * outside the object.
 */
package app.di

object CategoryNames {
    val mainCategories = listOf("Fact", "Message", "Broken", "Quotes", "Flirt")

    /**
     * Private, so readable only inside CategoryNames.
     */
    private val frameCategories = listOf("POTRAIT FRAMES", "LANDSCAPE FRAMES")

    private val textCategories = listOf("TEXT COLLECTION")


    val romanticCategories = listOf(
        "Romantic Gif",
        "Romantic Image",
        "Romantic Wallpaper",
        "Video Collection"
    )
}
