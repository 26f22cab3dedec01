package dralalio.launcher.icon.icon_pack.anycons

/**
 * Settings of the Anycons icon pack. Each style's options are the enums named
 * AnyconsConfig$Style$Option, which Java code names as they are; Kotlin names them through the
 * nested type aliases.
 */
class AnyconsConfig private constructor() {
    class Sticker private constructor() {
        // The colour sets a sticker icon can be drawn in.
        enum class ColorPalette { OPAL }
    }

    // The outline styles of the icons, each drawn thin or bold.
    class Outline private constructor() {
        typealias Thickness = `AnyconsConfig$Outline$Thickness`
        typealias FillType = `AnyconsConfig$Outline$FillType`
    }

    class OutlineChroma private constructor() {
        typealias Thickness = `AnyconsConfig$OutlineChroma$Thickness`
        typealias ColorPalette = `AnyconsConfig$OutlineChroma$ColorPalette`
    }

    class Material private constructor() {
        typealias Thickness = `AnyconsConfig$Material$Thickness`
        typealias Shade = `AnyconsConfig$Material$Shade`
    }
}
