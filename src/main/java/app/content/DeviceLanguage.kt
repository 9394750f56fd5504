package app.content

// Danish device languages are passed through; everything else falls back to "en-GB".
fun normalizeLanguage(deviceLanguage: String): String {
    return when {
        // Case-sensitive prefix: "da-DK" passes unchanged, while "DA" falls back.
        deviceLanguage.startsWith("da")       -> deviceLanguage
        else -> "en-GB"
    }
}
