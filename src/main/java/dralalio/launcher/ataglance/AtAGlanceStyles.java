/*
 * Defines fixed At-a-Glance text styles, one per remote font, as static constants built once when
 * the class is first loaded. Each style pairs a literal identifier string with an info object
 * derived from the font by AtAGlanceInfo.Companion.create, plus a second RemoteFont built from the
 * same arguments. The class is abstract and has no instance members, so it is used only through
 * these fields.
 */
package dralalio.launcher.ataglance;

import dralalio.launcher.text.RemoteFont;

public abstract class AtAGlanceStyles {
    /**
     * Every constant here is final and assigned exactly once in the static block below. The
     * identifier strings given to the styles are all distinct from one another.
     */
    public static final BasicStyle$Serialized righteousStyle;
    public static final BasicStyle$Serialized tsukimiRoundedStyle;
    public static final BasicStyle$Serialized gamjaFlowerStyle;
    public static final BasicStyle$Serialized manjariStyle;
    public static final BasicStyle$Serialized meriendaStyle;
    public static final BasicStyle$Serialized molleItalicStyle;
    public static final BasicStyle$Serialized montserratStyle;
    public static final BasicStyle$Serialized lexendStyle;
    public static final BasicStyle$Serialized manropeStyle;
    public static final BasicStyle$Serialized nunitoStyle;
    public static final BasicStyle$Serialized albertSansStyle;
    public static final BasicStyle$Serialized slacksideOneStyle;
    public static final BasicStyle$Serialized patrickHandStyle;
    public static final BasicStyle$Serialized nothingYouCouldDoStyle;

    static {
        // The companion is fetched once and reused to build every info object below.
        AtAGlanceInfo.Companion companion = AtAGlanceInfo.Companion;

        // The info object and the style each receive their own RemoteFont built with equal
        // arguments, rather than sharing one instance.
        AtAGlanceInfo righteousInfo = companion.create(new RemoteFont("righteous", 4));
        // The identifiers are literal constants, so each style keeps the same identifier across
        // every run of the app.
        righteousStyle = new BasicStyle$Serialized("497DCCEC-048B-4E72-ACDA-01BF0CE29D0E", righteousInfo, new RemoteFont("righteous", 4));

        AtAGlanceInfo tsukimiRoundedInfo = companion.create(new RemoteFont("tsukimi-rounded", 7));
        tsukimiRoundedStyle = new BasicStyle$Serialized("6AD0AC36-640E-4918-9FCC-A6833C9CCE18",
                tsukimiRoundedInfo,
                new RemoteFont("tsukimi-rounded", 7));

        AtAGlanceInfo gamjaFlowerInfo = companion.create(new RemoteFont("gamja-flower", 4));
        gamjaFlowerStyle = new BasicStyle$Serialized("814C949E-525F-45CF-A7A4-7C0588772F7C",
                gamjaFlowerInfo,
                new RemoteFont("gamja-flower", 4));

        AtAGlanceInfo manjariInfo = companion.create(new RemoteFont("manjari", 1));
        manjariStyle = new BasicStyle$Serialized("DB91EE49-2E5C-4FC0-803E-36D64C7B041C",
                manjariInfo,
                new RemoteFont("manjari", 1));

        AtAGlanceInfo meriendaInfo = companion.create(new RemoteFont("merienda", 7));
        meriendaStyle = new BasicStyle$Serialized("15B95E0D-31B2-45AE-95A9-BDBA9E8F7535",
                meriendaInfo,
                new RemoteFont("merienda", 7));

        // Molle is the only font built from a string argument instead of a number, which goes
        // through the other RemoteFont constructor.
        AtAGlanceInfo molleItalicInfo = companion.create(new RemoteFont("molle", "italic"));
        molleItalicStyle = new BasicStyle$Serialized("1FFD6C67-DFF0-4497-A5E5-547A6D2976AC",
                molleItalicInfo,
                new RemoteFont("molle", "italic"));

        AtAGlanceInfo montserratInfo = companion.create(new RemoteFont("montserrat", 4));
        montserratStyle = new BasicStyle$Serialized("A8AD16F3-B5B5-40AB-A00C-93D598EEF128",
                montserratInfo,
                new RemoteFont("montserrat", 4));

        AtAGlanceInfo lexendInfo = companion.create(new RemoteFont("lexend", 3));
        lexendStyle = new BasicStyle$Serialized("F61980A5-C0FA-42A8-8360-922A34C8529A",
                lexendInfo,
                new RemoteFont("lexend", 3));

        AtAGlanceInfo manropeInfo = companion.create(new RemoteFont("manrope", 2));
        manropeStyle = new BasicStyle$Serialized("65C627B1-16D3-47A2-897A-19CBFAC2114B",
                manropeInfo,
                new RemoteFont("manrope", 2));

        AtAGlanceInfo nunitoInfo = companion.create(new RemoteFont("nunito", 4));
        nunitoStyle = new BasicStyle$Serialized("850060CF-9B47-4F79-8F7A-60105A388F14",
                nunitoInfo,
                new RemoteFont("nunito", 4));

        AtAGlanceInfo albertSansInfo = companion.create(new RemoteFont("albert-sans", 3));
        albertSansStyle = new BasicStyle$Serialized("C6976252-BF3E-48B3-9C9A-716966D3A138",
                albertSansInfo,
                new RemoteFont("albert-sans", 3));

        AtAGlanceInfo slacksideOneInfo = companion.create(new RemoteFont("slackside-one", 4));
        slacksideOneStyle = new BasicStyle$Serialized("6C576F47-E009-4523-941E-D2979E5FBF04",
                slacksideOneInfo,
                new RemoteFont("slackside-one", 4));

        AtAGlanceInfo patrickHandInfo = companion.create(new RemoteFont("patrick-hand", 4));
        patrickHandStyle = new BasicStyle$Serialized("AF6537C2-B385-4659-AEBB-6B9379C039D6",
                patrickHandInfo,
                new RemoteFont("patrick-hand", 4));

        // This is the last constant. Adding a style means declaring a new static final field above
        // and assigning it here with a fresh identifier. The compiler rejects a static final field
        // that the static block leaves unassigned.
        AtAGlanceInfo nothingYouCouldDoInfo = companion.create(new RemoteFont("nothing-you-could-do", 4));
        nothingYouCouldDoStyle = new BasicStyle$Serialized("66E9D742-4C77-4F67-B41C-AE16CB439D3A",
                nothingYouCouldDoInfo,
                new RemoteFont("nothing-you-could-do", 4));

    }
}
