package no.syrorix.visitoslo.oslopass.android.domain.model

import java.io.Serializable

/// Category of an attraction
enum class AttractionCategory(val value:String): Serializable {
    /// Art & Design
    ArtDesign("artdesign"),
    /// Family & Fun
    FamilyFun("familyfun"),
    /// Food
    Food("food"),
    /// History & Culture
    HistoryCulture("historyculture"),
    /// Sightseeings
    SightSeeing("sightseeings"),
    /// Shops
    Shops("shops"),
    /// Transport
    Transport("transport")
}
