/*
 * Holds fixed int arrays of ids, plus int constants giving positions inside some of those arrays.
 * No methods compute anything; the arrays are built once when the class is initialized and are the
 * only state. A caller reads an id by indexing an array with its matching position constant, so
 * STYLEABLE_13[STYLEABLE_13_INDEX_1] yields 2130903691. The position constants are compile-time
 * constants copied into calling code, while the arrays are read at run time, so an entry added,
 * removed or moved in an array must be matched by its constants and the callers recompiled. Not
 * every array has position constants, and some arrays that have them leave positions out.
 */
package app.resource.ids;

/**
 * Attribute id arrays. Each STYLEABLE_n_INDEX_i constant is the position i of an entry within STYLEABLE_n.
 */
public final class ResourceIds {
    /**
     * Twenty-nine entries, so valid indexes run 0 to 28, and no position constants exist for this
     * array. The same id can sit at different positions in different arrays. Here 2130903410 is at
     * index 12, but it is at index 1 of STYLEABLE_21, STYLEABLE_44 and STYLEABLE_92, at index 0 of
     * STYLEABLE_43, and at index 6 of STYLEABLE_111. An index worked out for one array therefore
     * cannot be reused on another.
     */
    public static final int[] STYLEABLE_1 = {2130903105, 2130903112, 2130903113, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322,
            2130903323, 2130903361, 2130903378, 2130903379, 2130903410, 2130903513, 2130903520, 2130903526,
            2130903527, 2130903549, 2130903568, 2130903590, 2130903716, 2130903831, 2130903899, 2130903906,
            2130903907, 2130904025, 2130904029, 2130904159, 2130904172};
    /**
     * Has one entry, so only index 0 is valid and any other index throws
     * ArrayIndexOutOfBoundsException. The id 16842931 also opens STYLEABLE_40, STYLEABLE_63 and
     * STYLEABLE_94, which are separate array objects.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * Has zero length. A loop over it runs no times, and reading any index, 0 included, throws
     * ArrayIndexOutOfBoundsException. Each new int[0] expression makes a new object, so this array
     * is not the same reference as an empty array created anywhere else.
     */
    public static final int[] STYLEABLE_4 = new int[0];
    /**
     * Six entries. The first two ids match STYLEABLE_1 at the same indexes 0 and 1, but 2130903513
     * is at index 3 here and at index 13 in STYLEABLE_1. The final field fixes only the reference:
     * the elements can still be written, and any such write is seen by every reader of this shared
     * array.
     */
    public static final int[] STYLEABLE_5 = {2130903105, 2130903112, 2130903255, 2130903513, 2130904029, 2130904172};
    /**
     * Two entries with no position constants; only indexes 0 and 1 are valid.
     */
    public static final int[] STYLEABLE_6 = {2130903431, 2130903574};
    /**
     * Eight entries. The first value is much smaller than the other seven, and the entries rise in
     * order from left to right.
     */
    public static final int[] STYLEABLE_7 = {16842994, 2130903171, 2130903172, 2130903704, 2130903705, 2130903827, 2130903963, 2130903965};
    /**
     * Holds the same six values in the same order as STYLEABLE_114, yet the two are distinct
     * objects. Comparing them with == gives false, while java.util.Arrays.equals gives true, and a
     * write to one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    /**
     * Its index 0 holds 16843161, which is the only entry of STYLEABLE_115 and index 1 of
     * STYLEABLE_9. So the same id is reached through three different arrays at two different
     * positions.
     */
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130903410, 2130903432, 2130903694, 2130903695, 2130904015};
    public static final int[] STYLEABLE_12 = {2130904009, 2130904010, 2130904012, 2130904013};
    /**
     * Three entries, and the three constants below cover all of them.
     */
    public static final int[] STYLEABLE_13 = {2130903690, 2130903691, 2130903692};
    /**
     * Example trace: STYLEABLE_13[STYLEABLE_13_INDEX_0] reads 2130903690, and INDEX_2 reads
     * 2130903692, the last valid entry.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_13_INDEX_2 = 2;
    /**
     * Four entries with no position constants. Its first id, 16843033, does not appear in the
     * other short arrays nearby.
     */
    public static final int[] STYLEABLE_14 = {16843033, 2130904000, 2130904157, 2130904158};
    public static final int[] STYLEABLE_15 = {16843074, 2130904153, 2130904154, 2130904155};
    public static final int[] STYLEABLE_16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-one entries, indexes 0 to 20, with no constants. Index 0 holds 16842804, which also
     * opens STYLEABLE_16, STYLEABLE_26, STYLEABLE_79, STYLEABLE_124 and STYLEABLE_126. The last
     * ids here, 2130903492, 2130903501, 2130904071 and 2130904126, are also the final four entries
     * of STYLEABLE_121.
     */
    public static final int[] STYLEABLE_17 = {16842804, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903391, 2130903392,
            2130903393, 2130903394, 2130903396, 2130903397, 2130903398, 2130903399, 2130903461, 2130903492,
            2130903501, 2130903616, 2130903697, 2130904071, 2130904126};
    /**
     * The largest array without constants here, with 125 entries counted across its rows, so
     * indexes run 0 to 124. Two small ids come first and the rest rise from 2130903042. Any code
     * that reads a position in it must give the index itself, and inserting an entry shifts every
     * later position.
     */
    public static final int[] STYLEABLE_18 = {16842839, 16842926, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
            2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903056,
            2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
            2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
            2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903098, 2130903146, 2130903164,
            2130903165, 2130903166, 2130903167, 2130903168, 2130903174, 2130903175, 2130903204, 2130903213,
            2130903268, 2130903269, 2130903270, 2130903272, 2130903273, 2130903274, 2130903275, 2130903292,
            2130903294, 2130903305, 2130903333, 2130903375, 2130903376, 2130903377, 2130903381, 2130903386,
            2130903403, 2130903404, 2130903407, 2130903408, 2130903409, 2130903526, 2130903562, 2130903700,
            2130903701, 2130903702, 2130903703, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710,
            2130903711, 2130903712, 2130903713, 2130903714, 2130903858, 2130903859, 2130903860, 2130903898,
            2130903900, 2130903914, 2130903916, 2130903917, 2130903918, 2130903943, 2130903944, 2130903945,
            2130903946, 2130903992, 2130903993, 2130904036, 2130904094, 2130904096, 2130904097, 2130904098,
            2130904100, 2130904101, 2130904102, 2130904103, 2130904114, 2130904115, 2130904174, 2130904175,
            2130904177, 2130904178, 2130904220, 2130904234, 2130904235, 2130904236, 2130904237, 2130904238,
            2130904239, 2130904240, 2130904241, 2130904242, 2130904243};
    /**
     * Twelve entries, with constants INDEX_0 through INDEX_11 naming each position. INDEX_11 reads
     * 2130904219, the last entry, so adding an entry at the end needs a new constant to be named.
     */
    public static final int[] STYLEABLE_19 = {2130903106, 2130903116, 2130903117, 2130903119, 2130903120, 2130903121, 2130903528, 2130903529,
            2130903775, 2130903837, 2130904218, 2130904219};
    /**
     * Example trace: STYLEABLE_19[STYLEABLE_19_INDEX_0] gives 2130903106, and INDEX_6 gives
     * 2130903528.
     */
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_19_INDEX_6 = 6;
    public static final int STYLEABLE_19_INDEX_7 = 7;
    public static final int STYLEABLE_19_INDEX_8 = 8;
    public static final int STYLEABLE_19_INDEX_9 = 9;
    public static final int STYLEABLE_19_INDEX_10 = 10;
    public static final int STYLEABLE_19_INDEX_11 = 11;
    /**
     * Nine entries, indexes 0 to 8, with no constants. Its first id, 16843065, is the only small
     * value.
     */
    public static final int[] STYLEABLE_20 = {16843065, 2130903518, 2130903569, 2130903788, 2130903956, 2130903958, 2130904186, 2130904189,
            2130904191};
    /**
     * Twelve entries, and all twelve positions have constants. The ids at indexes 9, 10 and 11
     * (2130903851, 2130903853, 2130903854) sit at indexes 0, 1 and 2 of STYLEABLE_55. So
     * STYLEABLE_21_INDEX_9 and STYLEABLE_55_INDEX_0 reach the same id but only within their own
     * arrays.
     */
    public static final int[] STYLEABLE_21 = {2130903114, 2130903410, 2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903521,
            2130903830, 2130903851, 2130903853, 2130903854};
    public static final int STYLEABLE_21_INDEX_0 = 0;
    public static final int STYLEABLE_21_INDEX_1 = 1;
    public static final int STYLEABLE_21_INDEX_2 = 2;
    public static final int STYLEABLE_21_INDEX_3 = 3;
    public static final int STYLEABLE_21_INDEX_4 = 4;
    public static final int STYLEABLE_21_INDEX_5 = 5;
    public static final int STYLEABLE_21_INDEX_6 = 6;
    public static final int STYLEABLE_21_INDEX_7 = 7;
    public static final int STYLEABLE_21_INDEX_8 = 8;
    public static final int STYLEABLE_21_INDEX_9 = 9;
    public static final int STYLEABLE_21_INDEX_10 = 10;
    public static final int STYLEABLE_21_INDEX_11 = 11;
    /**
     * Two entries and no constants. Index 1 holds 2130903584.
     */
    public static final int[] STYLEABLE_22 = {16843072, 2130903584};
    /**
     * Nineteen entries, indexes 0 to 18. Constants go up to INDEX_17, which reads 2130903950. The
     * last entry, 2130903953 at index 18, has no constant. Its index 3 holds 2130903114, the same
     * id that STYLEABLE_21 keeps at index 0.
     */
    public static final int[] STYLEABLE_23 = {16843039, 16843040, 16843840, 2130903114, 2130903128, 2130903129, 2130903130, 2130903131,
            2130903132, 2130903134, 2130903135, 2130903136, 2130903507, 2130903851, 2130903853, 2130903854,
            2130903857, 2130903950, 2130903953};
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_23_INDEX_12 = 12;
    public static final int STYLEABLE_23_INDEX_13 = 13;
    public static final int STYLEABLE_23_INDEX_14 = 14;
    public static final int STYLEABLE_23_INDEX_15 = 15;
    public static final int STYLEABLE_23_INDEX_16 = 16;
    public static final int STYLEABLE_23_INDEX_17 = 17;
    /**
     * One entry, so only index 0 is valid, and no constant names it.
     */
    public static final int[] STYLEABLE_24 = {2130903081};
    /**
     * Thirteen entries, but INDEX_3 is its only position constant. Its entries at indexes 8 to 12
     * (2130903324, 325, 327, 328, 330) are a subset of the run 2130903324 to 2130903330 that
     * begins STYLEABLE_108, where they sit at other positions.
     */
    public static final int[] STYLEABLE_25 = {16843071, 16843072, 2130903185, 2130903186, 2130903187, 2130903189, 2130903190, 2130903191,
            2130903324, 2130903325, 2130903327, 2130903328, 2130903330};
    /**
     * Example trace: STYLEABLE_25[STYLEABLE_25_INDEX_3] reads 2130903187, the fourth entry.
     */
    public static final int STYLEABLE_25_INDEX_3 = 3;
    /**
     * Forty-two entries, indexes 0 to 41. Constants exist for every position except 38. Position
     * 38 holds 2130903953, so reading that entry means writing the index directly. Seven small ids
     * come first, followed by the larger ones.
     */
    public static final int[] STYLEABLE_26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903207, 2130903208,
            2130903211, 2130903212, 2130903214, 2130903215, 2130903216, 2130903218, 2130903219, 2130903220,
            2130903221, 2130903222, 2130903223, 2130903224, 2130903229, 2130903230, 2130903231, 2130903233,
            2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903423,
            2130903519, 2130903550, 2130903554, 2130903929, 2130903950, 2130903953, 2130903960, 2130904116,
            2130904131};
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    /**
     * The named positions jump from 37 to 39 here. INDEX_37 reads 2130903950, while INDEX_39 reads
     * 2130903960.
     */
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    /**
     * INDEX_41 names the last entry, 2130904131, so the array length is 42.
     */
    public static final int STYLEABLE_26_INDEX_41 = 41;
    /**
     * Seven entries, and all seven positions are named. The id 2130903947 is at index 4 here and
     * at index 1 of STYLEABLE_70. Likewise 2130903967 is at index 6 here and at index 2 there.
     */
    public static final int[] STYLEABLE_27 = {2130903206, 2130903225, 2130903226, 2130903227, 2130903947, 2130903966, 2130903967};
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    /**
     * Three entries and no constants, so only indexes 0 to 2 are valid.
     */
    public static final int[] STYLEABLE_28 = {2130903570, 2130903572, 2130903573};
    /**
     * Two entries, both named by the constants below: INDEX_0 reads 2130903244 and INDEX_1 reads
     * 2130903247.
     */
    public static final int[] STYLEABLE_29 = {2130903244, 2130903247};
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    /**
     * Three entries, all named. Index 1 holds 2130903749, which is the only entry of
     * STYLEABLE_100, where STYLEABLE_100_INDEX_0 reaches it.
     */
    public static final int[] STYLEABLE_30 = {2130903245, 2130903749, 2130903948};
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * Twenty-three entries, indexes 0 to 22, with no constants. Index 18 holds 2130904159, which
     * also appears in STYLEABLE_1 and STYLEABLE_125 at other positions.
     */
    public static final int[] STYLEABLE_31 = {2130903259, 2130903260, 2130903261, 2130903331, 2130903434, 2130903435, 2130903436, 2130903437,
            2130903438, 2130903439, 2130903440, 2130903441, 2130903448, 2130903503, 2130903779, 2130903937,
            2130903939, 2130904016, 2130904159, 2130904161, 2130904162, 2130904169, 2130904173};
    /**
     * Two entries with no constants.
     */
    public static final int[] STYLEABLE_32 = {2130903628, 2130903629};
    /**
     * Five entries. Index 0 holds 16843173, which is also index 0 of STYLEABLE_53 and index 2 of
     * STYLEABLE_91.
     */
    public static final int[] STYLEABLE_33 = {16843173, 16843551, 16844359, 2130903082, 2130903612};
    public static final int[] STYLEABLE_34 = {16843015, 2130903169, 2130903176, 2130903177};
    /**
     * A long array with no constants. Its large ids include an unbroken run from 2130903630 to
     * 2130903675, skip 2130903676, then go on from 2130903677 to 2130903685. STYLEABLE_36,
     * STYLEABLE_38 and STYLEABLE_61 hold much of the same run, but each starts it at its own
     * offset, so a position in this array does not carry over to them.
     */
    public static final int[] STYLEABLE_35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903086, 2130903087,
            2130903123, 2130903124, 2130903125, 2130903203, 2130903313, 2130903314, 2130903390, 2130903472,
            2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480,
            2130903481, 2130903482, 2130903483, 2130903484, 2130903486, 2130903487, 2130903488, 2130903489,
            2130903490, 2130903509, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
            2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643,
            2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651,
            2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
            2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667,
            2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675,
            2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
            2130903685, 2130903688, 2130903693, 2130903821, 2130903822, 2130903866, 2130903891, 2130903896,
            2130903908, 2130903909, 2130903910, 2130904194, 2130904196, 2130904198, 2130904225};
    /**
     * Shares much of its contents with STYLEABLE_35 but starts with a different set of small ids.
     * It also holds 2130903689, which STYLEABLE_35 does not, so the counts before and after that
     * id differ between the two arrays.
     */
    public static final int[] STYLEABLE_36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903123, 2130903124, 2130903125,
            2130903203, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903310, 2130903313,
            2130903314, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478,
            2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903486, 2130903487,
            2130903488, 2130903489, 2130903490, 2130903509, 2130903622, 2130903630, 2130903631, 2130903632,
            2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640,
            2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648,
            2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656,
            2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664,
            2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672,
            2130903673, 2130903674, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681,
            2130903682, 2130903683, 2130903684, 2130903685, 2130903688, 2130903689, 2130903693};
    /**
     * Two entries and no constants.
     */
    public static final int[] STYLEABLE_37 = {2130903316, 2130903895};
    /**
     * Close to STYLEABLE_35, but without 2130903648 and 2130903671, both of which STYLEABLE_35
     * contains. Every entry after each of those gaps therefore sits at a lower index than its
     * counterpart there.
     */
    public static final int[] STYLEABLE_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903086, 2130903087, 2130903123, 2130903124, 2130903125, 2130903203, 2130903309, 2130903313,
            2130903314, 2130903374, 2130903390, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476,
            2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484,
            2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903509, 2130903630, 2130903631,
            2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639,
            2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647,
            2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656,
            2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664,
            2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903672, 2130903673,
            2130903674, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682,
            2130903683, 2130903684, 2130903685, 2130903688, 2130903693, 2130903821, 2130903822, 2130903866,
            2130903891, 2130903896, 2130903910, 2130904196, 2130904198};
    public static final int[] STYLEABLE_39 = {2130903611, 2130904014};
    /**
     * Seven entries and no constants. It opens with 16842931, the same id that makes up all of
     * STYLEABLE_2.
     */
    public static final int[] STYLEABLE_40 = {16842931, 2130903625, 2130903626, 2130903627, 2130903676, 2130903686, 2130903687};
    /**
     * Eleven entries, indexes 0 to 10, with no constants.
     */
    public static final int[] STYLEABLE_41 = {2130903096, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903362,
            2130903363, 2130903364, 2130903786};
    public static final int[] STYLEABLE_42 = {2130903094, 2130903095, 2130903122, 2130903267, 2130903395, 2130903506, 2130903991, 2130904141};
    /**
     * One entry, 2130903410, reached only by index 0. The same id appears at other positions in
     * several larger arrays.
     */
    public static final int[] STYLEABLE_43 = {2130903410};
    public static final int[] STYLEABLE_44 = {2130903258, 2130903410, 2130903442, 2130903519, 2130903960, 2130903964};
    /**
     * Two entries, both named. Index 0 holds 2130903126, which is also the only entry of
     * STYLEABLE_47, so STYLEABLE_45_INDEX_0 and STYLEABLE_47_INDEX_0 both equal 0 and both reach
     * that id, each in its own array.
     */
    public static final int[] STYLEABLE_45 = {2130903126, 2130903127};
    public static final int STYLEABLE_45_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_1 = 1;
    /**
     * Seventeen entries, indexes 0 to 16. Constants cover every position except 13 and 14, which
     * hold 2130903950 and 2130903953.
     */
    public static final int[] STYLEABLE_46 = {16842766, 2130903114, 2130903115, 2130903144, 2130903410, 2130903423, 2130903454, 2130903455,
            2130903519, 2130903530, 2130903778, 2130903905, 2130903929, 2130903950, 2130903953, 2130903960,
            2130904213};
    public static final int STYLEABLE_46_INDEX_0 = 0;
    public static final int STYLEABLE_46_INDEX_1 = 1;
    public static final int STYLEABLE_46_INDEX_2 = 2;
    public static final int STYLEABLE_46_INDEX_3 = 3;
    public static final int STYLEABLE_46_INDEX_4 = 4;
    public static final int STYLEABLE_46_INDEX_5 = 5;
    public static final int STYLEABLE_46_INDEX_6 = 6;
    public static final int STYLEABLE_46_INDEX_7 = 7;
    public static final int STYLEABLE_46_INDEX_8 = 8;
    public static final int STYLEABLE_46_INDEX_9 = 9;
    public static final int STYLEABLE_46_INDEX_10 = 10;
    public static final int STYLEABLE_46_INDEX_11 = 11;
    public static final int STYLEABLE_46_INDEX_12 = 12;
    /**
     * After the gap, INDEX_15 reads 2130903960 and INDEX_16 reads 2130904213, the last entry.
     */
    public static final int STYLEABLE_46_INDEX_15 = 15;
    public static final int STYLEABLE_46_INDEX_16 = 16;
    public static final int[] STYLEABLE_47 = {2130903126};
    public static final int STYLEABLE_47_INDEX_0 = 0;
    /**
     * Two entries, both named: INDEX_1 reads 2130903698.
     */
    public static final int[] STYLEABLE_48 = {2130903601, 2130903698};
    public static final int STYLEABLE_48_INDEX_0 = 0;
    public static final int STYLEABLE_48_INDEX_1 = 1;
    /**
     * Seven entries running from 2130903493 to 2130903499 with no gaps, and no constants.
     */
    public static final int[] STYLEABLE_49 = {2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903499};
    /**
     * Ten entries, indexes 0 to 9. Five small ids come first, then five larger ones.
     */
    public static final int[] STYLEABLE_50 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903491, 2130903500, 2130903501, 2130903502,
            2130904203};
    /**
     * Three entries, all named. INDEX_2 reads 2130903504, the only large id here.
     */
    public static final int[] STYLEABLE_51 = {16843017, 16843264, 2130903504};
    public static final int STYLEABLE_51_INDEX_0 = 0;
    public static final int STYLEABLE_51_INDEX_1 = 1;
    public static final int STYLEABLE_51_INDEX_2 = 2;
    /**
     * Twelve entries, all small ids, with no constants.
     */
    public static final int[] STYLEABLE_52 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_53 = {16843173, 16844052};
    /**
     * Fourteen entries, indexes 0 to 13, with no constants.
     */
    public static final int[] STYLEABLE_54 = {2130903084, 2130903140, 2130903163, 2130903332, 2130903352, 2130903563, 2130903564, 2130903565,
            2130903566, 2130903849, 2130903932, 2130903933, 2130903934, 2130904227};
    /**
     * Four entries but only three constants. Index 3, holding 2130903857, is read without a named
     * position. The first three ids match indexes 9 to 11 of STYLEABLE_21.
     */
    public static final int[] STYLEABLE_55 = {2130903851, 2130903853, 2130903854, 2130903857};
    public static final int STYLEABLE_55_INDEX_0 = 0;
    public static final int STYLEABLE_55_INDEX_1 = 1;
    public static final int STYLEABLE_55_INDEX_2 = 2;
    /**
     * Nineteen entries with no constants. Twelve small ids come first, then seven larger ones.
     */
    public static final int[] STYLEABLE_56 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903354, 2130903505, 2130903821, 2130903823, 2130904194, 2130904196,
            2130904198};
    /**
     * Twenty-one entries. Its first sixteen values match STYLEABLE_59 in the same places. From
     * index 16 on, this array holds 2130904229 to 2130904233, while STYLEABLE_59 holds 2130904228
     * to 2130904232, so the same index reads ids that differ by one.
     */
    public static final int[] STYLEABLE_57 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903354, 2130903505, 2130903821, 2130903823, 2130904196, 2130904198, 2130904229,
            2130904230, 2130904231, 2130904232, 2130904233};
    /**
     * Twelve entries and no constants.
     */
    public static final int[] STYLEABLE_58 = {2130903354, 2130903390, 2130903505, 2130903609, 2130903823, 2130903866, 2130903868, 2130903869,
            2130903870, 2130903871, 2130903970, 2130904196};
    /**
     * The counterpart of STYLEABLE_57: the same length, 21, with its last five ids shifted down by
     * one.
     */
    public static final int[] STYLEABLE_59 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903354, 2130903505, 2130903821, 2130903823, 2130904196, 2130904198, 2130904228,
            2130904229, 2130904230, 2130904231, 2130904232};
    /**
     * Thirteen entries and no constants.
     */
    public static final int[] STYLEABLE_60 = {2130903505, 2130903823, 2130903824, 2130903825, 2130903839, 2130903841, 2130903842, 2130904200,
            2130904201, 2130904202, 2130904222, 2130904223, 2130904224};
    /**
     * Shares the long run of ids found in STYLEABLE_35 but leaves out 2130903664 (the list goes
     * 2130903663, 2130903665). It then ends with four ids of its own, 2130903776 to 2130903791.
     */
    public static final int[] STYLEABLE_61 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903123, 2130903124, 2130903125, 2130903203, 2130903313, 2130903314, 2130903509, 2130903630,
            2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638,
            2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
            2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654,
            2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662,
            2130903663, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671,
            2130903672, 2130903673, 2130903674, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680,
            2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903688, 2130903693, 2130903776,
            2130903781, 2130903787, 2130903791};
    /**
     * Nine entries and no constants.
     */
    public static final int[] STYLEABLE_62 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903379, 2130903384, 2130903783, 2130903959};
    public static final int[] STYLEABLE_63 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_64 = {2130903567, 2130903571};
    public static final int[] STYLEABLE_65 = {16843436, 16843437};
    public static final int[] STYLEABLE_66 = {2130903107, 2130903108, 2130903109, 2130903110};
    /**
     * Four entries, all named by the constants below.
     */
    public static final int STYLEABLE_66_INDEX_0 = 0;
    public static final int STYLEABLE_66_INDEX_1 = 1;
    public static final int STYLEABLE_66_INDEX_2 = 2;
    public static final int STYLEABLE_66_INDEX_3 = 3;
    /**
     * Six entries running from 2130903721 to 2130903726, with no constants.
     */
    public static final int[] STYLEABLE_67 = {2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726};
    /**
     * One entry, named by INDEX_0. The same id, 16843296, is also index 2 of STYLEABLE_106.
     */
    public static final int[] STYLEABLE_68 = {16843296};
    public static final int STYLEABLE_68_INDEX_0 = 0;
    /**
     * Twenty-one entries, indexes 0 to 20. Constants skip positions 17 and 18, which hold
     * 2130903950 and 2130903953. Indexes 6 and 7 hold 2130903114 and 2130903115, which
     * STYLEABLE_131 keeps at indexes 1 and 2.
     */
    public static final int[] STYLEABLE_69 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903114, 2130903115, 2130903340,
            2130903410, 2130903549, 2130903551, 2130903552, 2130903553, 2130903555, 2130903556, 2130903929,
            2130903950, 2130903953, 2130904017, 2130904018};
    public static final int STYLEABLE_69_INDEX_0 = 0;
    public static final int STYLEABLE_69_INDEX_1 = 1;
    public static final int STYLEABLE_69_INDEX_2 = 2;
    public static final int STYLEABLE_69_INDEX_3 = 3;
    public static final int STYLEABLE_69_INDEX_4 = 4;
    public static final int STYLEABLE_69_INDEX_5 = 5;
    public static final int STYLEABLE_69_INDEX_6 = 6;
    public static final int STYLEABLE_69_INDEX_7 = 7;
    public static final int STYLEABLE_69_INDEX_8 = 8;
    public static final int STYLEABLE_69_INDEX_9 = 9;
    public static final int STYLEABLE_69_INDEX_10 = 10;
    public static final int STYLEABLE_69_INDEX_11 = 11;
    public static final int STYLEABLE_69_INDEX_12 = 12;
    public static final int STYLEABLE_69_INDEX_13 = 13;
    public static final int STYLEABLE_69_INDEX_14 = 14;
    public static final int STYLEABLE_69_INDEX_15 = 15;
    public static final int STYLEABLE_69_INDEX_16 = 16;
    /**
     * INDEX_19 reads 2130904017 and INDEX_20 reads 2130904018, the last entry.
     */
    public static final int STYLEABLE_69_INDEX_19 = 19;
    public static final int STYLEABLE_69_INDEX_20 = 20;
    /**
     * Three entries, all named.
     */
    public static final int[] STYLEABLE_70 = {2130903205, 2130903947, 2130903967};
    public static final int STYLEABLE_70_INDEX_0 = 0;
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    /**
     * Ten entries, indexes 0 to 9. Position 0 (16843277) and position 5 (2130903836) have no
     * constants, so the first named position is INDEX_1, which reads 2130903365.
     */
    public static final int[] STYLEABLE_71 = {16843277, 2130903365, 2130903366, 2130903367, 2130903368, 2130903836, 2130903915, 2130904244,
            2130904245, 2130904246};
    public static final int STYLEABLE_71_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    /**
     * INDEX_6 reads 2130903915, the entry just after the unnamed position 5.
     */
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_71_INDEX_9 = 9;
    /**
     * Ten entries, and all ten positions are named.
     */
    public static final int[] STYLEABLE_72 = {16843191, 16843192, 16843193, 16843194, 2130903582, 2130903594, 2130903595, 2130903602,
            2130903603, 2130903607};
    public static final int STYLEABLE_72_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_2 = 2;
    public static final int STYLEABLE_72_INDEX_3 = 3;
    public static final int STYLEABLE_72_INDEX_4 = 4;
    public static final int STYLEABLE_72_INDEX_5 = 5;
    public static final int STYLEABLE_72_INDEX_6 = 6;
    public static final int STYLEABLE_72_INDEX_7 = 7;
    public static final int STYLEABLE_72_INDEX_8 = 8;
    public static final int STYLEABLE_72_INDEX_9 = 9;
    /**
     * Twelve entries. Constants cover 0 to 6 and 10 to 11. Positions 7, 8 and 9, holding
     * 2130903950, 2130903953 and 2130904011, have no constants.
     */
    public static final int[] STYLEABLE_73 = {16843237, 2130903188, 2130903207, 2130903209, 2130903210, 2130903211, 2130903929, 2130903950,
            2130903953, 2130904011, 2130904017, 2130904018};
    public static final int STYLEABLE_73_INDEX_0 = 0;
    public static final int STYLEABLE_73_INDEX_1 = 1;
    public static final int STYLEABLE_73_INDEX_2 = 2;
    public static final int STYLEABLE_73_INDEX_3 = 3;
    public static final int STYLEABLE_73_INDEX_4 = 4;
    public static final int STYLEABLE_73_INDEX_5 = 5;
    public static final int STYLEABLE_73_INDEX_6 = 6;
    /**
     * INDEX_10 reads 2130904017, and INDEX_11 reads 2130904018.
     */
    public static final int STYLEABLE_73_INDEX_10 = 10;
    public static final int STYLEABLE_73_INDEX_11 = 11;
    /**
     * Holds the same two values as STYLEABLE_76, and both arrays have constants 0 and 1. They are
     * still two separate objects, so a write into one does not show in the other.
     */
    public static final int[] STYLEABLE_74 = {2130903176, 2130904214};
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_1 = 1;
    /**
     * Four entries, all named.
     */
    public static final int[] STYLEABLE_75 = {2130903380, 2130903382, 2130903383, 2130903385};
    public static final int STYLEABLE_75_INDEX_0 = 0;
    public static final int STYLEABLE_75_INDEX_1 = 1;
    public static final int STYLEABLE_75_INDEX_2 = 2;
    public static final int STYLEABLE_75_INDEX_3 = 3;
    public static final int[] STYLEABLE_76 = {2130903176, 2130904214};
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    /**
     * Holds only the pair 2130903950 and 2130903953, which in several larger arrays sit at
     * positions with no constants. Here, INDEX_0 and INDEX_1 reach them.
     */
    public static final int[] STYLEABLE_77 = {2130903950, 2130903953};
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    /**
     * Three entries, all named. It differs from STYLEABLE_79 only at index 0 (16843958 here,
     * 16842804 there); indexes 1 and 2 hold the same ids in both.
     */
    public static final int[] STYLEABLE_78 = {16843958, 16844159, 2130903697};
    public static final int STYLEABLE_78_INDEX_0 = 0;
    public static final int STYLEABLE_78_INDEX_1 = 1;
    public static final int STYLEABLE_78_INDEX_2 = 2;
    public static final int[] STYLEABLE_79 = {16842804, 16844159, 2130903697};
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int STYLEABLE_79_INDEX_1 = 1;
    public static final int STYLEABLE_79_INDEX_2 = 2;
    /**
     * Two entries and no constants.
     */
    public static final int[] STYLEABLE_80 = {2130903246, 2130903610};
    /**
     * Three entries, all named: INDEX_2 reads 2130904160.
     */
    public static final int[] STYLEABLE_81 = {2130903830, 2130904026, 2130904160};
    public static final int STYLEABLE_81_INDEX_0 = 0;
    public static final int STYLEABLE_81_INDEX_1 = 1;
    public static final int STYLEABLE_81_INDEX_2 = 2;
    /**
     * Six small ids and no constants. Several of them, such as 16842766 and 16843230, also appear
     * in STYLEABLE_83 at other positions.
     */
    public static final int[] STYLEABLE_82 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_83 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903055, 2130903073, 2130903075, 2130903083, 2130903317,
            2130903555, 2130903556, 2130903838, 2130903957, 2130904180};
    /**
     * Nine entries and no constants.
     */
    public static final int[] STYLEABLE_84 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903904, 2130904019};
    public static final int[] STYLEABLE_85 = {2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797};
    public static final int[] STYLEABLE_86 = {2130903086, 2130903087, 2130903390, 2130903820, 2130903822, 2130903866, 2130903908, 2130903909,
            2130903910, 2130904196};
    public static final int[] STYLEABLE_87 = {2130903840, 2130903843};
    public static final int[] STYLEABLE_88 = {2130903091, 2130903353, 2130903622, 2130903798, 2130903821, 2130903961};
    public static final int[] STYLEABLE_89 = {2130903369, 2130903623};
    public static final int[] STYLEABLE_90 = {2130904067, 2130904068, 2130904069};
    public static final int[] STYLEABLE_91 = {16843093, 16843097, 16843173, 2130903720, 2130903950};
    public static final int[] STYLEABLE_92 = {2130903114, 2130903410, 2130903580, 2130903581, 2130903586, 2130903587, 2130903591, 2130903592,
            2130903593, 2130903605, 2130903606, 2130903607, 2130903615, 2130903784};
    public static final int[] STYLEABLE_93 = {2130903512, 2130903589, 2130903785};
    /**
     * A long array with no constants that starts with 16842931. Many of its ids, such as
     * 2130903586 and 2130903587, also appear in STYLEABLE_92 at other indexes.
     */
    public static final int[] STYLEABLE_94 = {16842931, 16842964, 16842973, 16843039, 2130903148, 2130903382, 2130903383, 2130903401,
            2130903410, 2130903512, 2130903581, 2130903583, 2130903585, 2130903586, 2130903587, 2130903588,
            2130903594, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903604,
            2130903607, 2130903608, 2130903784, 2130903950, 2130903953, 2130904020, 2130904021, 2130904022,
            2130904023, 2130904181};
    public static final int[] STYLEABLE_95 = {2130903243, 2130904066};
    /**
     * Nineteen entries and no constants.
     */
    public static final int[] STYLEABLE_96 = {2130903097, 2130903387, 2130903388, 2130903389, 2130903696, 2130903772, 2130903780, 2130903826,
            2130903834, 2130903845, 2130903931, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999,
            2130904182, 2130904183, 2130904184};
    public static final int[] STYLEABLE_97 = {16843126, 16843465, 2130903848};
    public static final int[] STYLEABLE_98 = {2130904008};
    public static final int[] STYLEABLE_99 = {16842972, 16843551, 2130903664, 2130903821, 2130904225};
    /**
     * One entry, named by INDEX_0, holding the same id as STYLEABLE_30 index 1.
     */
    public static final int[] STYLEABLE_100 = {2130903749};
    public static final int STYLEABLE_100_INDEX_0 = 0;
    public static final int[] STYLEABLE_101 = {2130903789, 2130904216};
    public static final int[] STYLEABLE_102 = {2130903850, 2130903856};
    /**
     * Twelve entries and no constants.
     */
    public static final int[] STYLEABLE_103 = {16842948, 16842987, 16842993, 2130903456, 2130903457, 2130903458, 2130903459, 2130903460,
            2130903624, 2130903928, 2130903979, 2130904001};
    public static final int[] STYLEABLE_104 = {2130903576};
    /**
     * One entry, 2130903133, named by INDEX_0.
     */
    public static final int[] STYLEABLE_105 = {2130903133};
    public static final int STYLEABLE_105_INDEX_0 = 0;
    /**
     * Seventeen entries and no constants. Index 2 holds 16843296, the only entry of STYLEABLE_68.
     */
    public static final int[] STYLEABLE_106 = {16842970, 16843039, 16843296, 16843364, 2130903248, 2130903308, 2130903370, 2130903508,
            2130903557, 2130903621, 2130903911, 2130903912, 2130903941, 2130903942, 2130904024, 2130904033,
            2130904226};
    /**
     * Ten entries, all named. The run skips 2130903340 (it goes from 2130903339 to 2130903341), so
     * INDEX_5 reads 2130903341.
     */
    public static final int[] STYLEABLE_107 = {2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903341, 2130903342, 2130903343,
            2130903344, 2130903345};
    public static final int STYLEABLE_107_INDEX_0 = 0;
    public static final int STYLEABLE_107_INDEX_1 = 1;
    public static final int STYLEABLE_107_INDEX_2 = 2;
    public static final int STYLEABLE_107_INDEX_3 = 3;
    public static final int STYLEABLE_107_INDEX_4 = 4;
    public static final int STYLEABLE_107_INDEX_5 = 5;
    public static final int STYLEABLE_107_INDEX_6 = 6;
    public static final int STYLEABLE_107_INDEX_7 = 7;
    public static final int STYLEABLE_107_INDEX_8 = 8;
    public static final int STYLEABLE_107_INDEX_9 = 9;
    /**
     * Eleven entries and no constants. It opens with the full run 2130903324 to 2130903330.
     */
    public static final int[] STYLEABLE_108 = {2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329, 2130903330, 2130903950,
            2130903953, 2130904017, 2130904018};
    /**
     * Twenty-two entries and no constants.
     */
    public static final int[] STYLEABLE_109 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903510, 2130903511, 2130903613, 2130903614,
            2130904142, 2130904143, 2130904144, 2130904145, 2130904146, 2130904150, 2130904151, 2130904152,
            2130904156, 2130904186, 2130904187, 2130904188, 2130904190};
    public static final int[] STYLEABLE_110 = {2130903976, 2130903977, 2130903978};
    /**
     * Eight entries, all named. INDEX_4 and INDEX_5 read 2130903114 and 2130903115, and INDEX_6
     * reads 2130903410.
     */
    public static final int[] STYLEABLE_111 = {16843039, 2130903074, 2130903089, 2130903111, 2130903114, 2130903115, 2130903410, 2130903773};
    public static final int STYLEABLE_111_INDEX_0 = 0;
    public static final int STYLEABLE_111_INDEX_1 = 1;
    public static final int STYLEABLE_111_INDEX_2 = 2;
    public static final int STYLEABLE_111_INDEX_3 = 3;
    public static final int STYLEABLE_111_INDEX_4 = 4;
    public static final int STYLEABLE_111_INDEX_5 = 5;
    public static final int STYLEABLE_111_INDEX_6 = 6;
    public static final int STYLEABLE_111_INDEX_7 = 7;
    public static final int[] STYLEABLE_112 = {16842930, 16843126, 16843131, 16843362, 2130903899};
    public static final int[] STYLEABLE_113 = {16842960, 2130903315};
    /**
     * The same values as STYLEABLE_8, held in a separate array.
     */
    public static final int[] STYLEABLE_114 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One entry, 16843161, which also appears at index 1 of STYLEABLE_9 and index 0 of
     * STYLEABLE_10.
     */
    public static final int[] STYLEABLE_115 = {16843161};
    public static final int[] STYLEABLE_116 = {2130903371};
    public static final int[] STYLEABLE_117 = {16843044, 16843045, 16843074, 2130903962, 2130903994, 2130904034, 2130904035, 2130904037,
            2130904147, 2130904148, 2130904149, 2130904185, 2130904192, 2130904193};
    /**
     * One entry, 2130904214, which is index 1 of STYLEABLE_74 and STYLEABLE_76.
     */
    public static final int[] STYLEABLE_118 = {2130904214};
    public static final int[] STYLEABLE_119 = {16842754, 16842994, 16843087};
    /**
     * Twenty-six entries and no constants. The ids rise from 2130904038 and skip 2130904060 and
     * 2130904062.
     */
    public static final int[] STYLEABLE_120 = {2130904038, 2130904039, 2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045,
            2130904046, 2130904047, 2130904048, 2130904049, 2130904050, 2130904051, 2130904052, 2130904053,
            2130904054, 2130904055, 2130904056, 2130904057, 2130904058, 2130904059, 2130904061, 2130904063,
            2130904064, 2130904065};
    /**
     * Sixteen entries, indexes 0 to 15. Positions 11 (16844165), 13 (2130903501) and 15
     * (2130904126) have no constants.
     */
    public static final int[] STYLEABLE_121 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903492, 2130903501, 2130904071, 2130904126};
    public static final int STYLEABLE_121_INDEX_0 = 0;
    public static final int STYLEABLE_121_INDEX_1 = 1;
    public static final int STYLEABLE_121_INDEX_2 = 2;
    public static final int STYLEABLE_121_INDEX_3 = 3;
    public static final int STYLEABLE_121_INDEX_4 = 4;
    public static final int STYLEABLE_121_INDEX_5 = 5;
    public static final int STYLEABLE_121_INDEX_6 = 6;
    public static final int STYLEABLE_121_INDEX_7 = 7;
    public static final int STYLEABLE_121_INDEX_8 = 8;
    public static final int STYLEABLE_121_INDEX_9 = 9;
    public static final int STYLEABLE_121_INDEX_10 = 10;
    /**
     * INDEX_12 reads 2130903492, and INDEX_14 reads 2130904071.
     */
    public static final int STYLEABLE_121_INDEX_12 = 12;
    public static final int STYLEABLE_121_INDEX_14 = 14;
    /**
     * One entry, named by INDEX_0.
     */
    public static final int[] STYLEABLE_122 = {2130904121};
    public static final int STYLEABLE_122_INDEX_0 = 0;
    /**
     * Sixty-five entries, indexes 0 to 64, with constants for all positions except 55 and 56.
     * Those two hold 2130903950 and 2130903953. The first five entries are small ids.
     */
    public static final int[] STYLEABLE_123 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130903152, 2130903153, 2130903154, 2130903155,
            2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903346,
            2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903415, 2130903416, 2130903417,
            2130903418, 2130903419, 2130903420, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428,
            2130903429, 2130903430, 2130903433, 2130903514, 2130903515, 2130903516, 2130903517, 2130903522,
            2130903523, 2130903524, 2130903525, 2130903861, 2130903862, 2130903863, 2130903864, 2130903865,
            2130903892, 2130903893, 2130903894, 2130903901, 2130903902, 2130903903, 2130903950, 2130903953,
            2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904030, 2130904031, 2130904032};
    public static final int STYLEABLE_123_INDEX_0 = 0;
    public static final int STYLEABLE_123_INDEX_1 = 1;
    public static final int STYLEABLE_123_INDEX_2 = 2;
    public static final int STYLEABLE_123_INDEX_3 = 3;
    public static final int STYLEABLE_123_INDEX_4 = 4;
    public static final int STYLEABLE_123_INDEX_5 = 5;
    public static final int STYLEABLE_123_INDEX_6 = 6;
    public static final int STYLEABLE_123_INDEX_7 = 7;
    public static final int STYLEABLE_123_INDEX_8 = 8;
    public static final int STYLEABLE_123_INDEX_9 = 9;
    public static final int STYLEABLE_123_INDEX_10 = 10;
    public static final int STYLEABLE_123_INDEX_11 = 11;
    public static final int STYLEABLE_123_INDEX_12 = 12;
    public static final int STYLEABLE_123_INDEX_13 = 13;
    public static final int STYLEABLE_123_INDEX_14 = 14;
    public static final int STYLEABLE_123_INDEX_15 = 15;
    public static final int STYLEABLE_123_INDEX_16 = 16;
    public static final int STYLEABLE_123_INDEX_17 = 17;
    public static final int STYLEABLE_123_INDEX_18 = 18;
    public static final int STYLEABLE_123_INDEX_19 = 19;
    public static final int STYLEABLE_123_INDEX_20 = 20;
    public static final int STYLEABLE_123_INDEX_21 = 21;
    public static final int STYLEABLE_123_INDEX_22 = 22;
    public static final int STYLEABLE_123_INDEX_23 = 23;
    public static final int STYLEABLE_123_INDEX_24 = 24;
    public static final int STYLEABLE_123_INDEX_25 = 25;
    public static final int STYLEABLE_123_INDEX_26 = 26;
    public static final int STYLEABLE_123_INDEX_27 = 27;
    public static final int STYLEABLE_123_INDEX_28 = 28;
    public static final int STYLEABLE_123_INDEX_29 = 29;
    public static final int STYLEABLE_123_INDEX_30 = 30;
    public static final int STYLEABLE_123_INDEX_31 = 31;
    public static final int STYLEABLE_123_INDEX_32 = 32;
    public static final int STYLEABLE_123_INDEX_33 = 33;
    public static final int STYLEABLE_123_INDEX_34 = 34;
    public static final int STYLEABLE_123_INDEX_35 = 35;
    public static final int STYLEABLE_123_INDEX_36 = 36;
    public static final int STYLEABLE_123_INDEX_37 = 37;
    public static final int STYLEABLE_123_INDEX_38 = 38;
    public static final int STYLEABLE_123_INDEX_39 = 39;
    public static final int STYLEABLE_123_INDEX_40 = 40;
    public static final int STYLEABLE_123_INDEX_41 = 41;
    public static final int STYLEABLE_123_INDEX_42 = 42;
    public static final int STYLEABLE_123_INDEX_43 = 43;
    public static final int STYLEABLE_123_INDEX_44 = 44;
    public static final int STYLEABLE_123_INDEX_45 = 45;
    public static final int STYLEABLE_123_INDEX_46 = 46;
    public static final int STYLEABLE_123_INDEX_47 = 47;
    public static final int STYLEABLE_123_INDEX_48 = 48;
    public static final int STYLEABLE_123_INDEX_49 = 49;
    public static final int STYLEABLE_123_INDEX_50 = 50;
    public static final int STYLEABLE_123_INDEX_51 = 51;
    public static final int STYLEABLE_123_INDEX_52 = 52;
    public static final int STYLEABLE_123_INDEX_53 = 53;
    public static final int STYLEABLE_123_INDEX_54 = 54;
    /**
     * Naming resumes here after the gap. INDEX_57 reads 2130904003.
     */
    public static final int STYLEABLE_123_INDEX_57 = 57;
    public static final int STYLEABLE_123_INDEX_58 = 58;
    public static final int STYLEABLE_123_INDEX_59 = 59;
    public static final int STYLEABLE_123_INDEX_60 = 60;
    public static final int STYLEABLE_123_INDEX_61 = 61;
    public static final int STYLEABLE_123_INDEX_62 = 62;
    public static final int STYLEABLE_123_INDEX_63 = 63;
    /**
     * INDEX_64 reads 2130904032, the last entry, which confirms a length of 65.
     */
    public static final int STYLEABLE_123_INDEX_64 = 64;
    /**
     * Three entries, all named. INDEX_0 reads 16842804.
     */
    public static final int[] STYLEABLE_124 = {16842804, 2130903421, 2130903422};
    public static final int STYLEABLE_124_INDEX_0 = 0;
    public static final int STYLEABLE_124_INDEX_1 = 1;
    public static final int STYLEABLE_124_INDEX_2 = 2;
    /**
     * Thirty entries and no constants. Its indexes 5 to 10 hold 2130903318 to 2130903323, which
     * are indexes 3 to 8 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_125 = {16842927, 16843072, 2130903170, 2130903256, 2130903257, 2130903318, 2130903319, 2130903320,
            2130903321, 2130903322, 2130903323, 2130903716, 2130903717, 2130903774, 2130903784, 2130903828,
            2130903829, 2130903899, 2130904025, 2130904027, 2130904028, 2130904159, 2130904163, 2130904164,
            2130904165, 2130904166, 2130904167, 2130904168, 2130904170, 2130904171};
    /**
     * Eight entries and no constants. Seven small ids come before 2130903114.
     */
    public static final int[] STYLEABLE_126 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903114};
    /**
     * Twelve entries and no constants. The last one is 2130904194.
     */
    public static final int[] STYLEABLE_127 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130904194};
    /**
     * Eleven entries and no constants.
     */
    public static final int[] STYLEABLE_128 = {16842960, 2130903104, 2130903311, 2130903312, 2130903405, 2130903623, 2130903818, 2130903866,
            2130904002, 2130904195, 2130904197};
    /**
     * Five entries and no constants.
     */
    public static final int[] STYLEABLE_129 = {2130903315, 2130903924, 2130903925, 2130903926, 2130903927};
    /**
     * Five entries and no constants.
     */
    public static final int[] STYLEABLE_130 = {16842752, 16842970, 2130903852, 2130903855, 2130904139};
    /**
     * Three entries and no constants: 2130903114 and 2130903115 at indexes 1 and 2.
     */
    public static final int[] STYLEABLE_131 = {16842964, 2130903114, 2130903115};
    /**
     * One entry, reached only by index 0.
     */
    public static final int[] STYLEABLE_132 = {16842948};
    /**
     * Three small ids and no constants. Its index 0 holds 16842960, the same id at index 0 of
     * STYLEABLE_9 and STYLEABLE_113.
     */
    public static final int[] STYLEABLE_133 = {16842960, 16842994, 16842995};
}
