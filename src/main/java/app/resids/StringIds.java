/*
 * Holds integer identifiers as mutable static fields: a large block of literals named by letter
 * groups with numeric suffixes, followed by values copied from R.id and R.string. Despite the
 * class name, only the last four fields come from string resources; the R.id block names element
 * identifiers. All fields are assigned together, in source order, when the class is first
 * initialized, and reading any one of them triggers that. None is final, so reads are not constant
 * expressions: they cannot serve as switch case labels or annotation values, and any code may
 * reassign a field for the whole process. The class is abstract and declares no constructor, so
 * callers reach its fields statically rather than through an instance.
 */
package app.resids;

public abstract class StringIds {

    /**
     * The upper-case groups run from stringUA to stringUZ. Each letter has a bare field plus
     * suffixes 0 through 7, which makes nine fields per letter and 234 in this block. Every one is
     * an independent literal, edited by hand.
     */
    public static int stringUA = 2131296418;
    /**
     * A suffix is part of the field name, not an index. stringUA and stringUA0 hold different
     * numbers, and nothing here relates the two.
     */
    public static int stringUA0 = 2131296566;
    public static int stringUA1 = 2131296703;
    public static int stringUA2 = 2131296845;
    public static int stringUA3 = 2131297020;
    public static int stringUA4 = 2131297188;
    public static int stringUA5 = 2131297269;
    public static int stringUA6 = 2131297435;
    public static int stringUA7 = 2131297552;
    public static int stringUB = 2131296419;
    public static int stringUB0 = 2131296567;
    public static int stringUB1 = 2131296704;
    public static int stringUB2 = 2131296853;
    public static int stringUB3 = 2131297021;
    public static int stringUB4 = 2131297189;
    public static int stringUB5 = 2131297271;
    public static int stringUB6 = 2131297436;
    public static int stringUB7 = 2131297554;
    public static int stringUC = 2131296421;
    public static int stringUC0 = 2131296568;
    public static int stringUC1 = 2131296706;
    public static int stringUC2 = 2131296865;
    public static int stringUC3 = 2131297022;
    public static int stringUC4 = 2131297190;
    public static int stringUC5 = 2131297272;
    public static int stringUC6 = 2131297437;
    public static int stringUC7 = 2131297555;
    public static int stringUD = 2131296425;
    public static int stringUD0 = 2131296570;
    public static int stringUD1 = 2131296713;
    public static int stringUD2 = 2131296866;
    public static int stringUD3 = 2131297023;
    public static int stringUD4 = 2131297191;
    public static int stringUD5 = 2131297273;
    public static int stringUD6 = 2131297438;
    public static int stringUD7 = 2131297556;
    public static int stringUE = 2131296426;
    public static int stringUE0 = 2131296571;
    public static int stringUE1 = 2131296715;
    public static int stringUE2 = 2131296867;
    public static int stringUE3 = 2131297024;
    public static int stringUE4 = 2131297192;
    public static int stringUE5 = 2131297274;
    public static int stringUE6 = 2131297442;
    public static int stringUE7 = 2131297557;
    public static int stringUF = 2131296428;
    public static int stringUF0 = 2131296573;
    public static int stringUF1 = 2131296718;
    public static int stringUF2 = 2131296873;
    public static int stringUF3 = 2131297027;
    public static int stringUF4 = 2131297193;
    public static int stringUF5 = 2131297277;
    public static int stringUF6 = 2131297450;
    public static int stringUF7 = 2131297558;
    public static int stringUG = 2131296429;
    public static int stringUG0 = 2131296574;
    public static int stringUG1 = 2131296719;
    public static int stringUG2 = 2131296874;
    public static int stringUG3 = 2131297028;
    public static int stringUG4 = 2131297195;
    public static int stringUG5 = 2131297279;
    public static int stringUG6 = 2131297451;
    public static int stringUG7 = 2131297559;
    public static int stringUH = 2131296430;
    public static int stringUH0 = 2131296580;
    public static int stringUH1 = 2131296720;
    public static int stringUH2 = 2131296876;
    public static int stringUH3 = 2131297030;
    public static int stringUH4 = 2131297196;
    public static int stringUH5 = 2131297280;
    public static int stringUH6 = 2131297453;
    public static int stringUH7 = 2131297561;
    /**
     * Neighbouring names within a letter group are separate fields, so renaming or removing one
     * does not shift the others. Any reference to a removed name becomes a compile error rather
     * than a different value.
     */
    public static int stringUI = 2131296431;
    public static int stringUI0 = 2131296581;
    public static int stringUI1 = 2131296723;
    public static int stringUI2 = 2131296878;
    public static int stringUI3 = 2131297033;
    public static int stringUI4 = 2131297197;
    public static int stringUI5 = 2131297288;
    public static int stringUI6 = 2131297454;
    public static int stringUI7 = 2131297562;
    public static int stringUJ = 2131296433;
    public static int stringUJ0 = 2131296582;
    public static int stringUJ1 = 2131296724;
    public static int stringUJ2 = 2131296880;
    public static int stringUJ3 = 2131297058;
    public static int stringUJ4 = 2131297198;
    public static int stringUJ5 = 2131297291;
    public static int stringUJ6 = 2131297455;
    public static int stringUJ7 = 2131297564;
    public static int stringUK = 2131296437;
    public static int stringUK0 = 2131296583;
    public static int stringUK1 = 2131296725;
    public static int stringUK2 = 2131296881;
    public static int stringUK3 = 2131297073;
    public static int stringUK4 = 2131297199;
    public static int stringUK5 = 2131297296;
    public static int stringUK6 = 2131297460;
    public static int stringUK7 = 2131297565;
    public static int stringUL = 2131296438;
    public static int stringUL0 = 2131296584;
    public static int stringUL1 = 2131296726;
    public static int stringUL2 = 2131296882;
    public static int stringUL3 = 2131297074;
    public static int stringUL4 = 2131297200;
    public static int stringUL5 = 2131297298;
    public static int stringUL6 = 2131297461;
    public static int stringUL7 = 2131297566;
    public static int stringUM = 2131296439;
    public static int stringUM0 = 2131296585;
    public static int stringUM1 = 2131296730;
    public static int stringUM2 = 2131296883;
    public static int stringUM3 = 2131297075;
    public static int stringUM4 = 2131297201;
    public static int stringUM5 = 2131297299;
    public static int stringUM6 = 2131297463;
    public static int stringUM7 = 2131297567;
    public static int stringUN = 2131296444;
    public static int stringUN0 = 2131296587;
    public static int stringUN1 = 2131296735;
    public static int stringUN2 = 2131296884;
    public static int stringUN3 = 2131297076;
    public static int stringUN4 = 2131297202;
    public static int stringUN5 = 2131297310;
    public static int stringUN6 = 2131297471;
    public static int stringUN7 = 2131297568;
    public static int stringUO = 2131296451;
    public static int stringUO0 = 2131296596;
    public static int stringUO1 = 2131296736;
    public static int stringUO2 = 2131296887;
    public static int stringUO3 = 2131297077;
    public static int stringUO4 = 2131297203;
    public static int stringUO5 = 2131297311;
    public static int stringUO6 = 2131297472;
    public static int stringUO7 = 2131297569;
    /**
     * Because these fields are static and not final, code that reassigns one such as stringUP
     * changes it for every later reader. The other fields keep their literals.
     */
    public static int stringUP = 2131296453;
    public static int stringUP0 = 2131296602;
    public static int stringUP1 = 2131296737;
    public static int stringUP2 = 2131296889;
    public static int stringUP3 = 2131297079;
    public static int stringUP4 = 2131297204;
    public static int stringUP5 = 2131297312;
    public static int stringUP6 = 2131297473;
    public static int stringUP7 = 2131297570;
    public static int stringUQ = 2131296455;
    public static int stringUQ0 = 2131296613;
    public static int stringUQ1 = 2131296749;
    public static int stringUQ2 = 2131296896;
    public static int stringUQ3 = 2131297082;
    public static int stringUQ4 = 2131297213;
    public static int stringUQ5 = 2131297313;
    public static int stringUQ6 = 2131297474;
    public static int stringUQ7 = 2131297571;
    public static int stringUR = 2131296456;
    public static int stringUR0 = 2131296618;
    public static int stringUR1 = 2131296752;
    public static int stringUR2 = 2131296898;
    public static int stringUR3 = 2131297083;
    public static int stringUR4 = 2131297214;
    public static int stringUR5 = 2131297314;
    public static int stringUR6 = 2131297477;
    public static int stringUR7 = 2131297572;
    public static int stringUS = 2131296457;
    public static int stringUS0 = 2131296619;
    public static int stringUS1 = 2131296753;
    public static int stringUS2 = 2131296904;
    public static int stringUS3 = 2131297095;
    public static int stringUS4 = 2131297215;
    public static int stringUS5 = 2131297315;
    public static int stringUS6 = 2131297478;
    public static int stringUS7 = 2131297573;
    public static int stringUT = 2131296458;
    public static int stringUT0 = 2131296621;
    public static int stringUT1 = 2131296755;
    public static int stringUT2 = 2131296907;
    public static int stringUT3 = 2131297096;
    public static int stringUT4 = 2131297216;
    public static int stringUT5 = 2131297316;
    public static int stringUT6 = 2131297479;
    public static int stringUT7 = 2131297574;
    public static int stringUU = 2131296460;
    public static int stringUU0 = 2131296622;
    public static int stringUU1 = 2131296764;
    public static int stringUU2 = 2131296908;
    public static int stringUU3 = 2131297097;
    public static int stringUU4 = 2131297217;
    public static int stringUU5 = 2131297317;
    public static int stringUU6 = 2131297480;
    public static int stringUU7 = 2131297575;
    public static int stringUV = 2131296461;
    public static int stringUV0 = 2131296623;
    public static int stringUV1 = 2131296768;
    public static int stringUV2 = 2131296914;
    public static int stringUV3 = 2131297118;
    public static int stringUV4 = 2131297218;
    public static int stringUV5 = 2131297318;
    public static int stringUV6 = 2131297481;
    public static int stringUV7 = 2131297576;
    public static int stringUW = 2131296462;
    public static int stringUW0 = 2131296624;
    public static int stringUW1 = 2131296771;
    public static int stringUW2 = 2131296921;
    public static int stringUW3 = 2131297119;
    public static int stringUW4 = 2131297220;
    public static int stringUW5 = 2131297319;
    public static int stringUW6 = 2131297482;
    public static int stringUW7 = 2131297577;
    public static int stringUX = 2131296463;
    public static int stringUX0 = 2131296641;
    public static int stringUX1 = 2131296779;
    public static int stringUX2 = 2131296923;
    public static int stringUX3 = 2131297120;
    public static int stringUX4 = 2131297221;
    public static int stringUX5 = 2131297320;
    public static int stringUX6 = 2131297483;
    public static int stringUX7 = 2131297578;
    public static int stringUY = 2131296464;
    public static int stringUY0 = 2131296642;
    public static int stringUY1 = 2131296780;
    public static int stringUY2 = 2131296925;
    public static int stringUY3 = 2131297129;
    public static int stringUY4 = 2131297223;
    public static int stringUY5 = 2131297322;
    public static int stringUY6 = 2131297484;
    public static int stringUY7 = 2131297585;
    public static int stringUZ = 2131296465;
    public static int stringUZ0 = 2131296643;
    public static int stringUZ1 = 2131296790;
    public static int stringUZ2 = 2131296926;
    public static int stringUZ3 = 2131297131;
    public static int stringUZ4 = 2131297228;
    public static int stringUZ5 = 2131297324;
    public static int stringUZ6 = 2131297485;
    public static int stringUZ7 = 2131297588;
    /**
     * The lower-case groups stringLa through stringLm carry suffixes 0 through 8, which makes ten
     * fields per letter instead of the nine used by the upper-case groups.
     */
    public static int stringLa = 2131296258;
    public static int stringLa0 = 2131296466;
    public static int stringLa1 = 2131296650;
    public static int stringLa2 = 2131296792;
    public static int stringLa3 = 2131296927;
    public static int stringLa4 = 2131297143;
    public static int stringLa5 = 2131297229;
    public static int stringLa6 = 2131297327;
    public static int stringLa7 = 2131297488;
    /**
     * stringLa8 is the first 8-suffixed name. Only the letters a through m have one.
     */
    public static int stringLa8 = 2131297592;
    public static int stringLb = 2131296267;
    public static int stringLb0 = 2131296468;
    public static int stringLb1 = 2131296651;
    public static int stringLb2 = 2131296797;
    public static int stringLb3 = 2131296928;
    public static int stringLb4 = 2131297144;
    public static int stringLb5 = 2131297232;
    public static int stringLb6 = 2131297329;
    public static int stringLb7 = 2131297489;
    public static int stringLb8 = 2131297594;
    public static int stringLc = 2131296270;
    public static int stringLc0 = 2131296469;
    public static int stringLc1 = 2131296652;
    public static int stringLc2 = 2131296800;
    public static int stringLc3 = 2131296930;
    public static int stringLc4 = 2131297145;
    public static int stringLc5 = 2131297233;
    public static int stringLc6 = 2131297331;
    public static int stringLc7 = 2131297490;
    public static int stringLc8 = 2131297600;
    public static int stringLd = 2131296273;
    public static int stringLd0 = 2131296470;
    public static int stringLd1 = 2131296653;
    public static int stringLd2 = 2131296801;
    public static int stringLd3 = 2131296931;
    public static int stringLd4 = 2131297151;
    public static int stringLd5 = 2131297238;
    public static int stringLd6 = 2131297332;
    public static int stringLd7 = 2131297491;
    public static int stringLd8 = 2131297601;
    public static int stringLe = 2131296276;
    public static int stringLe0 = 2131296480;
    public static int stringLe1 = 2131296654;
    public static int stringLe2 = 2131296807;
    public static int stringLe3 = 2131296932;
    public static int stringLe4 = 2131297155;
    public static int stringLe5 = 2131297242;
    public static int stringLe6 = 2131297333;
    public static int stringLe7 = 2131297492;
    public static int stringLe8 = 2131297602;
    public static int stringLf = 2131296279;
    public static int stringLf0 = 2131296481;
    public static int stringLf1 = 2131296670;
    public static int stringLf2 = 2131296809;
    public static int stringLf3 = 2131296933;
    public static int stringLf4 = 2131297156;
    public static int stringLf5 = 2131297243;
    public static int stringLf6 = 2131297347;
    public static int stringLf7 = 2131297496;
    public static int stringLf8 = 2131297614;
    public static int stringLg = 2131296290;
    public static int stringLg0 = 2131296484;
    public static int stringLg1 = 2131296671;
    public static int stringLg2 = 2131296810;
    public static int stringLg3 = 2131296934;
    public static int stringLg4 = 2131297157;
    public static int stringLg5 = 2131297244;
    public static int stringLg6 = 2131297350;
    public static int stringLg7 = 2131297498;
    public static int stringLg8 = 2131297621;
    public static int stringLh = 2131296326;
    public static int stringLh0 = 2131296488;
    public static int stringLh1 = 2131296673;
    public static int stringLh2 = 2131296818;
    public static int stringLh3 = 2131296935;
    public static int stringLh4 = 2131297158;
    public static int stringLh5 = 2131297245;
    public static int stringLh6 = 2131297359;
    public static int stringLh7 = 2131297499;
    public static int stringLh8 = 2131297622;
    public static int stringLi = 2131296348;
    public static int stringLi0 = 2131296491;
    public static int stringLi1 = 2131296675;
    public static int stringLi2 = 2131296819;
    public static int stringLi3 = 2131296936;
    public static int stringLi4 = 2131297159;
    public static int stringLi5 = 2131297246;
    public static int stringLi6 = 2131297363;
    public static int stringLi7 = 2131297502;
    public static int stringLi8 = 2131297623;
    public static int stringLj = 2131296352;
    public static int stringLj0 = 2131296497;
    public static int stringLj1 = 2131296678;
    public static int stringLj2 = 2131296820;
    public static int stringLj3 = 2131296937;
    public static int stringLj4 = 2131297164;
    public static int stringLj5 = 2131297247;
    public static int stringLj6 = 2131297369;
    public static int stringLj7 = 2131297503;
    public static int stringLj8 = 2131297624;
    public static int stringLk = 2131296353;
    public static int stringLk0 = 2131296498;
    public static int stringLk1 = 2131296679;
    public static int stringLk2 = 2131296821;
    public static int stringLk3 = 2131296938;
    public static int stringLk4 = 2131297165;
    public static int stringLk5 = 2131297248;
    public static int stringLk6 = 2131297380;
    public static int stringLk7 = 2131297504;
    public static int stringLk8 = 2131297630;
    public static int stringLl = 2131296354;
    public static int stringLl0 = 2131296500;
    public static int stringLl1 = 2131296681;
    public static int stringLl2 = 2131296822;
    public static int stringLl3 = 2131296939;
    public static int stringLl4 = 2131297166;
    public static int stringLl5 = 2131297249;
    public static int stringLl6 = 2131297381;
    public static int stringLl7 = 2131297508;
    public static int stringLl8 = 2131297631;
    public static int stringLm = 2131296365;
    public static int stringLm0 = 2131296510;
    public static int stringLm1 = 2131296684;
    public static int stringLm2 = 2131296823;
    public static int stringLm3 = 2131296940;
    public static int stringLm4 = 2131297167;
    public static int stringLm5 = 2131297250;
    public static int stringLm6 = 2131297386;
    public static int stringLm7 = 2131297514;
    public static int stringLm8 = 2131297636;
    /**
     * stringLn is the first lower-case group without an 8 suffix, and its last field is stringLn7.
     * Names such as stringLn8 or stringLz8 do not exist, so referencing them fails to compile.
     */
    public static int stringLn = 2131296387;
    public static int stringLn0 = 2131296514;
    public static int stringLn1 = 2131296685;
    public static int stringLn2 = 2131296824;
    public static int stringLn3 = 2131296942;
    public static int stringLn4 = 2131297168;
    public static int stringLn5 = 2131297251;
    public static int stringLn6 = 2131297397;
    public static int stringLn7 = 2131297516;
    /**
     * From stringLo to stringLz each letter again has nine fields, a bare name plus suffixes 0
     * through 7, matching the upper-case layout.
     */
    public static int stringLo = 2131296390;
    public static int stringLo0 = 2131296518;
    public static int stringLo1 = 2131296687;
    public static int stringLo2 = 2131296825;
    public static int stringLo3 = 2131296947;
    public static int stringLo4 = 2131297172;
    public static int stringLo5 = 2131297252;
    public static int stringLo6 = 2131297398;
    public static int stringLo7 = 2131297522;
    public static int stringLp = 2131296397;
    public static int stringLp0 = 2131296525;
    public static int stringLp1 = 2131296688;
    public static int stringLp2 = 2131296826;
    public static int stringLp3 = 2131296948;
    public static int stringLp4 = 2131297173;
    public static int stringLp5 = 2131297253;
    public static int stringLp6 = 2131297399;
    public static int stringLp7 = 2131297538;
    public static int stringLq = 2131296400;
    public static int stringLq0 = 2131296528;
    public static int stringLq1 = 2131296689;
    public static int stringLq2 = 2131296830;
    public static int stringLq3 = 2131296949;
    public static int stringLq4 = 2131297174;
    public static int stringLq5 = 2131297254;
    public static int stringLq6 = 2131297400;
    public static int stringLq7 = 2131297541;
    public static int stringLr = 2131296402;
    public static int stringLr0 = 2131296529;
    public static int stringLr1 = 2131296690;
    public static int stringLr2 = 2131296831;
    public static int stringLr3 = 2131296951;
    public static int stringLr4 = 2131297175;
    public static int stringLr5 = 2131297255;
    public static int stringLr6 = 2131297403;
    public static int stringLr7 = 2131297542;
    public static int stringLs = 2131296406;
    public static int stringLs0 = 2131296543;
    public static int stringLs1 = 2131296691;
    public static int stringLs2 = 2131296832;
    public static int stringLs3 = 2131296952;
    public static int stringLs4 = 2131297176;
    public static int stringLs5 = 2131297256;
    public static int stringLs6 = 2131297406;
    public static int stringLs7 = 2131297543;
    public static int stringLt = 2131296407;
    public static int stringLt0 = 2131296544;
    public static int stringLt1 = 2131296693;
    public static int stringLt2 = 2131296833;
    public static int stringLt3 = 2131296956;
    public static int stringLt4 = 2131297177;
    public static int stringLt5 = 2131297257;
    public static int stringLt6 = 2131297407;
    public static int stringLt7 = 2131297544;
    public static int stringLu = 2131296408;
    public static int stringLu0 = 2131296546;
    public static int stringLu1 = 2131296696;
    public static int stringLu2 = 2131296834;
    public static int stringLu3 = 2131296988;
    public static int stringLu4 = 2131297178;
    public static int stringLu5 = 2131297258;
    public static int stringLu6 = 2131297408;
    public static int stringLu7 = 2131297545;
    public static int stringLv = 2131296409;
    public static int stringLv0 = 2131296549;
    public static int stringLv1 = 2131296697;
    public static int stringLv2 = 2131296835;
    public static int stringLv3 = 2131296990;
    public static int stringLv4 = 2131297180;
    public static int stringLv5 = 2131297259;
    public static int stringLv6 = 2131297409;
    public static int stringLv7 = 2131297546;
    public static int stringLw = 2131296410;
    public static int stringLw0 = 2131296556;
    public static int stringLw1 = 2131296699;
    public static int stringLw2 = 2131296836;
    public static int stringLw3 = 2131296993;
    public static int stringLw4 = 2131297182;
    public static int stringLw5 = 2131297260;
    public static int stringLw6 = 2131297426;
    public static int stringLw7 = 2131297547;
    public static int stringLx = 2131296411;
    public static int stringLx0 = 2131296557;
    public static int stringLx1 = 2131296700;
    public static int stringLx2 = 2131296839;
    public static int stringLx3 = 2131296998;
    public static int stringLx4 = 2131297184;
    public static int stringLx5 = 2131297261;
    public static int stringLx6 = 2131297432;
    public static int stringLx7 = 2131297548;
    public static int stringLy = 2131296416;
    public static int stringLy0 = 2131296560;
    public static int stringLy1 = 2131296701;
    public static int stringLy2 = 2131296840;
    public static int stringLy3 = 2131297018;
    public static int stringLy4 = 2131297186;
    public static int stringLy5 = 2131297262;
    public static int stringLy6 = 2131297433;
    public static int stringLy7 = 2131297549;
    /**
     * stringLz7 closes the literal block. Every field after it copies a value from R, so a rebuild
     * that regenerates R updates those fields, while the literals above stay as written.
     */
    public static int stringLz = 2131296417;
    public static int stringLz0 = 2131296565;
    public static int stringLz1 = 2131296702;
    public static int stringLz2 = 2131296841;
    public static int stringLz3 = 2131297019;
    public static int stringLz4 = 2131297187;
    public static int stringLz5 = 2131297264;
    public static int stringLz6 = 2131297434;
    public static int stringLz7 = 2131297550;
    /**
     * From here to doneButton and beyond, values are read from R.id entries at class
     * initialization. They are element identifiers rather than string resources. Reassigning one
     * of these fields does not alter R.id; it only changes what readers of StringIds see.
     */
    public static int adContainer = R.id.adContainer;
    /**
     * adContainer, ad_view and bannerContainer each read their own R.id name, so they are three
     * distinct identifiers and not aliases of one another.
     */
    public static int ad_view = R.id.ad_view;
    public static int addImagesButton = R.id.addImagesButton;
    public static int bannerContainer = R.id.bannerContainer;
    /**
     * cameraButton and cameraOption, like galleryButton and galleryOption, read separate R.id
     * entries. A lookup has to use the field whose R.id name the target element carries.
     */
    public static int cameraButton = R.id.cameraButton;
    public static int cameraOption = R.id.cameraOption;
    /**
     * cancelButton and dialogCancelButton copy different R.id names, so code that handles one does
     * not match an element tagged with the other.
     */
    public static int cancelButton = R.id.cancelButton;
    public static int charCountText = R.id.charCountText;
    public static int defaultOptionButton = R.id.defaultOptionButton;
    /**
     * delete and deleteAction, and likewise edit, are separate R.id entries. Each field matches
     * only the element declared with that exact id.
     */
    public static int delete = R.id.delete;
    public static int deleteAction = R.id.deleteAction;
    public static int descriptionInput = R.id.descriptionInput;
    public static int dialogActionButton = R.id.dialogActionButton;
    public static int dialogCancelButton = R.id.dialogCancelButton;
    public static int dialogHeader = R.id.dialogHeader;
    public static int dialogLayout = R.id.dialogLayout;
    public static int dialogMessage = R.id.dialogMessage;
    /**
     * dialogNegativeButton and dialogNoButton read different R.id names, as do
     * dialogPositiveButton and dialogYesButton. They are not interchangeable, even though one of
     * each pair might appear in the same kind of dialog.
     */
    public static int dialogNegativeButton = R.id.dialogNegativeButton;
    public static int dialogNoButton = R.id.dialogNoButton;
    public static int dialogPositiveButton = R.id.dialogPositiveButton;
    public static int dialogTitle = R.id.dialogTitle;
    public static int dialogYesButton = R.id.dialogYesButton;
    /**
     * doneButton is a distinct R.id entry from saveButton, save_button and shareButton below.
     */
    public static int doneButton = R.id.doneButton;
    public static int edit = R.id.edit;
    public static int empty_view = R.id.empty_view;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int galleryButton = R.id.galleryButton;
    public static int galleryOption = R.id.galleryOption;
    public static int headingInput = R.id.headingInput;
    public static int imageCheckBox = R.id.imageCheckBox;
    public static int imageThumbnail = R.id.imageThumbnail;
    public static int imagesGrid = R.id.imagesGrid;
    public static int lastSavedText = R.id.lastSavedText;
    /**
     * loadingProgress is an R.id entry. The similarly named loading_message further down is read
     * from R.string, so the two identify different kinds of resource.
     */
    public static int loadingProgress = R.id.loadingProgress;
    public static int name_input = R.id.name_input;
    public static int news_list = R.id.news_list;
    public static int photosLabel = R.id.photosLabel;
    /**
     * saveButton and save_button copy two different R.id names, so they are separate identifiers
     * and not spellings of one value.
     */
    public static int saveButton = R.id.saveButton;
    public static int save_button = R.id.save_button;
    public static int shareButton = R.id.shareButton;
    public static int themeLayout = R.id.themeLayout;
    /**
     * title_view and the other underscore names follow their R.id spelling exactly. Renaming a
     * field here does not rename the R entry it reads.
     */
    public static int title_view = R.id.title_view;
    public static int videoThumbnail = R.id.videoThumbnail;
    public static int videosLabel = R.id.videosLabel;
    /**
     * The last four fields switch to R.string, so they hold string resource identifiers, unlike
     * the R.id fields above. Like every other field in the class, each is assigned once at class
     * initialization and can be reassigned later.
     */
    public static int grid_title = R.string.grid_title;
    public static int loading_message = R.string.loading_message;
    public static int pictorial_title = R.string.pictorial_title;
    public static int power_factor_title = R.string.power_factor_title;
}
