/*
 * Sets up a drawer listener whose Java code is a set of integer state loops: the static
 * initializer, the constructor, initClasses and buildShortTable each repeat a switch on a local
 * int and pick the next value from static fields of Guard, HiddenGuard, StateTable, StateSwitch
 * and StringConstants or from lookups keyed by a string. The static initializer can call
 * initClasses and can create s_storage. buildShortTable reads that array back, and the constructor
 * passes its result to the decode helpers it calls. Many constructor cases write those same static
 * fields, so one pass changes the branch tests of later passes and later calls.
 */
package com.android.xiu.widget.app.main;

import BrileRia.Mod;

import BrileRiaMod0.Guard;
import BrileRiaMod0.StringConstants;
import BrileRiaMod0.hidden.HiddenGuard;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

// Drawer listener whose callbacks are implemented natively; the Java side is a flattened state machine.
class DrawerCallbacks implements DrawerLayout.DrawerListener {
    /**
     * Shared array read by buildShortTable, which copies it into its local table and can return
     * that reference to the decode calls in the constructor. The only assignment is in the static
     * initializer's 1746783 case, which stores a zero-length array; until that case runs, the
     * field holds null.
     */
    private static short[] s_storage;

    /**
     * Assigned as the constructor's first statement, before the state loop calls any static
     * helper. It therefore holds the activity even if the loop later returns or throws. No Java
     * method in this class reads it.
     */
    final MainActivity activity;

    static {
        // The loop can leave only through case 1755461. An unlisted state reaches default, which
        // continues with the value unchanged, so the loop ends only if the resolvers return a
        // listed state that leads to that exit.
        int state = StateSwitch.nextState("");
        while (true) {
            switch (state) {
                case 56385:
                    {
                        String key;
                        // Both branches assign the same literal to key, so stateOf gets the same
                        // argument either way. The seed test only decides whether
                        // HiddenGuard.validate() runs first.
                        if (HiddenGuard.seed >= 0) {
                            HiddenGuard.validate();
                            key = "";
                        } else {
                            key = "";
                        }
                        state = StringConstants.stateOf(key);
                        continue;
                    }
                case 1746783:
                    // Only this case gives s_storage a value, so buildShortTable sees null there
                    // until this case has run. The check() result then selects one of two paths: a
                    // non-positive result calls check() again and lets StateTable choose the
                    // state; otherwise the state is computed by arithmetic.
                    s_storage = new short[]{};
                    if (StringConstants.check() <= 0) {
                        StringConstants.check();
                        state = StateTable.stateFor("");
                        continue;
                    }
                    // Division binds tighter than XOR, so this is (index / flag) ^ 0x1aab7b.
                    // Example: index 3 and flag 5 give 3 / 5 = 0, and 0 ^ 0x1aab7b is 1747835, the
                    // case that calls initClasses. A Guard.flag of 0 makes the division throw
                    // ArithmeticException, which ends class initialization.
                    state = StateTable.index / Guard.flag ^ 0x1aab7b;
                    continue;
                case 1747835:
                    // initClasses receives the counter XORed with 0x2a5 (677); a counter of 0
                    // passes 677, and a counter of 677 passes 0. Guard.flag is then overwritten
                    // with 98 whenever it was non-negative, and the new value is in place before
                    // Guard.resolve runs.
                    initClasses(StateSwitch.counter ^ 0x2a5);
                    if (Guard.flag >= 0) {
                        Guard.flag = 98;
                        state = Guard.resolve("");
                        continue;
                    }
                    // Subtraction binds tighter than XOR, so this is (counter - seed) ^ 0x1aca21.
                    // Example: counter 5 and seed 3 give 2 ^ 0x1aca21.
                    state = StateSwitch.counter - HiddenGuard.seed ^ 0x1aca21;
                    continue;
                // This break leaves only the switch; the break after the switch then ends the
                // while loop. No other case reaches that break, because every other case ends in
                // continue.
                case 1755461:
                    break;
                default:
                    continue;
            }
            // Reached only from case 1755461, since every other path in the switch ends with
            // continue.
            break;
        }
    }

    /**
     * Stores the activity, then runs a state loop. Each case either continues with a new state,
     * returns (case 1749638 only) or breaks to one of the nested labels. A labeled break jumps
     * past that block's closing brace. The tail code there picks the next state, and a tail that
     * does not continue falls into the next outer tail. The locals declared below carry values
     * between passes of the loop.
     */
    DrawerCallbacks(MainActivity activity) {
        this.activity = activity;
        // check0 and check1 are filled together in case 1748616 from two Guard.next() calls. Case
        // 56383 later compares their signs.
        int check0 = 0;
        int check1 = 0;
        // pendingCode is set only in case 1752580 from StateTable.parseNumber and is copied into
        // code by case 1750721.
        int pendingCode = 0;
        // offset is assigned only in case 1746814 from a decoded and converted value. Case 1748615
        // copies it to lastSlide, and case 1755623 copies it to slide.
        float offset = 0.0F;
        // slide is the value that case 1748616 hands to Guard.apply. It is set from lastSlide
        // (1751684), from offset (1755623) or to 0 (1754593), and it keeps its initial 0 if none
        // of these runs first.
        float slide = 0.0F;
        // text is decoded only in case 1746906 and moves to pendingText in case 1754409, so
        // 1754409 copies null if it runs before 1746906.
        String text = null;
        // lastSlide stages a float between cases: 1746906 copies slide into it, 1748615 copies
        // offset into it, and 1751684 moves it back into slide.
        float lastSlide = 0.0F;
        // pendingText is assigned by 1754409 (from text) and 1755624 (decoded directly), and read
        // only by 1751684, which parses it into code.
        String pendingText = null;
        // code is the selector that case 1755433 switches on. Several cases overwrite it, so the
        // dispatch uses whichever assignment ran last.
        int code = 0;
        int state = StringConstants.stateOf("");
        // wrapInt is boxed only in case 56474 and printed in case 1754504. If 1754504 runs first,
        // println(Object) prints the text null.
        Integer wrapInt = null;
        // savedCode is parsed only in case 1746908 and copied into code by both branches of case
        // 1751621.
        int savedCode = 0;
        // The static fields read in the branch tests (seed, flag, index, counter, level) are also
        // written by several cases below. Because they are static, values written here persist
        // into later constructor runs and into buildShortTable and initClasses.
        while (true) {
            String exitKey;
            toExit: {
                String retryKey;
                toRetry: {
                    String loopKey;
                    toGuardLoop: {
                        toLoop: {
                            toIndex: {
                                String hiddenKey;
                                toHidden: {
                                    toMask: {
                                        toSeed: {
                                            String guardKey;
                                            toGuard: {
                                                toModulo: {
                                                    String tableKey;
                                                    toTable: {
                                                        String probeKey;
                                                        toFlag: {
                                                            toReady: {
                                                                toVerify: {
                                                                    toApply: {
                                                                        String switchKey;
                                                                        String fallbackKey;
                                                                        switch (state) {
                                                                            case 56323:
                                                                                // Jumps to the toRetry tail, which tests
                                                                                // StringConstants.check() to choose between
                                                                                // StateTable.stateFor and the exit tail.
                                                                                break toRetry;
                                                                            case 56326:
                                                                                // The test is seed - (level - 6235) <= 0; for
                                                                                // example, seed 100 and level 7000 give 100 - 765 =
                                                                                // -665, which takes the refresh branch.
                                                                                if (HiddenGuard.seed
                                                                                        - (StringConstants.level - 6235) <= 0) {
                                                                                    StateSwitch.refresh();
                                                                                    switchKey = "";
                                                                                    state = StringConstants.stateOf(switchKey);
                                                                                    continue;
                                                                                }
                                                                                // Modulo binds tighter than addition, so this is
                                                                                // (seed % index) + 1754720. An index of 0 throws
                                                                                // ArithmeticException.
                                                                                state = HiddenGuard.seed
                                                                                        % StateTable.index + 1754720;
                                                                                continue;
                                                                            case 56383:
                                                                                // The expression ~a & b | ~b & a equals a ^ b, and
                                                                                // an XOR is non-negative exactly when both operands
                                                                                // have the same sign. Example: 3 and 7 give 4 (same
                                                                                // sign, nextState); 3 and -1 give a negative value
                                                                                // (the arithmetic branch).
                                                                                if ((~check0 & check1 | ~check1 & check0) >= 0) {
                                                                                    state = StateSwitch.nextState("");
                                                                                    continue;
                                                                                }
                                                                                // 0xffffe9a6 as an int is -5722, so flag 0 gives
                                                                                // flag ^ 0xffffe9a6 = -5722, and the test becomes
                                                                                // index + 5722 >= 0. Case 1750571 runs the same
                                                                                // computation.
                                                                                state = StateTable.index
                                                                                        - (Guard.flag
                                                                                        ^ 0xffffe9a6) >= 0
                                                                                        ? HiddenGuard.lookup("")
                                                                                        : StringConstants.level + StateSwitch.counter
                                                                                        + 1751721;
                                                                                continue;
                                                                            // Ten labels share this body. The branch taken
                                                                            // depends on level % (flag - 7450), and a flag of
                                                                            // exactly 7450 makes the divisor 0 and throws.
                                                                            case 56444:
                                                                            case 1746818:
                                                                            case 1749572:
                                                                            case 1749574:
                                                                            case 1751562:
                                                                            case 1752581:
                                                                            case 1753421:
                                                                            case 1753608:
                                                                            case 1753694:
                                                                            case 1754530:
                                                                                if (StringConstants.level
                                                                                        % (Guard.flag - 7450)
                                                                                        >= 0) {
                                                                                    fallbackKey = "";
                                                                                    state = StringConstants.stateOf(fallbackKey);
                                                                                    continue;
                                                                                }
                                                                                // When index / level is 0 (for example index 3,
                                                                                // level 10), the state becomes 1755433, the case
                                                                                // that dispatches on code.
                                                                                state = StateTable.index / StringConstants.level + 1755433;
                                                                                continue;
                                                                            case 56474:
                                                                                // When Guard.ready() is non-negative, the value read
                                                                                // by StateSwitch.readInt is boxed into wrapInt
                                                                                // before the validate test, so the box is stored
                                                                                // whichever way that test goes.
                                                                                if (Guard.ready() >= 0) {
                                                                                    wrapInt = Integer.valueOf(StateSwitch.readInt(""));
                                                                                    if (HiddenGuard.validate() <= 0) {
                                                                                        state = HiddenGuard.lookup("");
                                                                                        continue;
                                                                                    }
                                                                                    state = StateSwitch.nextState("");
                                                                                    continue;
                                                                                }
                                                                                // Division happens first: with flag under 9396 in
                                                                                // magnitude, flag / 9396 is 0 and the test reduces
                                                                                // to seed >= 0. Case 1754502 repeats this
                                                                                // computation.
                                                                                state = HiddenGuard.seed
                                                                                        + Guard.flag / 9396 >= 0
                                                                                        ? Guard.resolve("")
                                                                                        : StateSwitch.counter * StateTable.index
                                                                                        + 2006600;
                                                                                continue;
                                                                            case 56513:
                                                                                // The next state is the plain sum of index and
                                                                                // counter plus 1753395, with no branch.
                                                                                state = StateTable.index + StateSwitch.counter + 1753395;
                                                                                continue;
                                                                            case 1746753:
                                                                                // The triple product wraps on int overflow, so large
                                                                                // factors can flip its sign and change the branch;
                                                                                // for small values it is non-positive when either
                                                                                // factor is zero or the signs differ.
                                                                                if (Guard.flag
                                                                                        * (StateTable.index * 8611) <= 0) {
                                                                                    StringConstants.check();
                                                                                    state = Guard.resolve("");
                                                                                    continue;
                                                                                }
                                                                                state = StringConstants.stateOf("");
                                                                                continue;
                                                                            case 1746814:
                                                                                // offset is the only float produced from decoded
                                                                                // data: the buildShortTable result goes through
                                                                                // decodeString with a seed-derived key, then
                                                                                // StringConstants.convert, then StateTable.toFloat.
                                                                                offset = StateTable.toFloat(StringConstants.convert(StateTable.decodeString(buildShortTable(),
                                                                                        15,
                                                                                        HiddenGuard.seed
                                                                                        ^ 0xffffff46, 712)));
                                                                                // The -18 and +18 cancel exactly, since int addition
                                                                                // wraps, so the test is tick() + tick() % (seed ^
                                                                                // 0xffffed21) >= 0. tick() is called twice, and the
                                                                                // two results can differ. A seed equal to 0xffffed21
                                                                                // makes the modulus zero and throws.
                                                                                if (StringConstants.tick() - 18 + StringConstants.tick()
                                                                                        % (HiddenGuard.seed
                                                                                        ^ 0xffffed21) + 18 >= 0) {
                                                                                    StateTable.touch();
                                                                                    // Modulo binds first, so this is index ^ (index %
                                                                                    // -7534). Java's remainder takes the dividend's
                                                                                    // sign, so when |index| is below 7534 both operands
                                                                                    // are equal and the XOR is 0. Example: index 100
                                                                                    // goes to resolve, while index 7534 gives 7534 ^ 0
                                                                                    // and breaks to toLoop.
                                                                                    if ((StateTable.index ^ StateTable.index % -7534)
                                                                                            != 0) {
                                                                                        StringConstants.check();
                                                                                        break toLoop;
                                                                                    }
                                                                                    state = Guard.resolve("");
                                                                                    continue;
                                                                                }
                                                                                // The exit tail then resolves the next state through
                                                                                // Guard.resolve with this key.
                                                                                exitKey = "";
                                                                                break toExit;
                                                                            case 1746820:
                                                                                // Goes to the toIndex tail: a non-negative index
                                                                                // calls Guard.ready() and uses stateOf; otherwise
                                                                                // the state is level - counter + 1753941.
                                                                                break toIndex;
                                                                            case 1746906:
                                                                                // When poll() is non-positive, text is decoded with
                                                                                // the counter XORed with 0x2a4 (676) as key. Both
                                                                                // inner branches copy slide into lastSlide, so that
                                                                                // copy happens whichever way verify() goes. A
                                                                                // positive poll() skips the decode and goes to the
                                                                                // toMask tail.
                                                                                if (StateSwitch.poll() <= 0) {
                                                                                    text = StringConstants.decode(buildShortTable(), 25,
                                                                                            StateSwitch.counter ^ 0x2a4, 724);
                                                                                    if (StateTable.verify() >= 0) {
                                                                                        state = HiddenGuard.lookup("");
                                                                                        lastSlide = slide;
                                                                                        continue;
                                                                                    }
                                                                                    lastSlide = slide;
                                                                                    break toLoop;
                                                                                }
                                                                                break toMask;
                                                                            case 1746908:
                                                                                // Two nested tests gate the parse of savedCode. A
                                                                                // positive probe-free inspect() goes to the toIndex
                                                                                // tail, and a negative probe() goes to the toSeed
                                                                                // tail without parsing.
                                                                                if (StateTable.inspect() <= 0) {
                                                                                    if (StringConstants.probe() >= 0) {
                                                                                        savedCode = StateSwitch.parseCode(StateSwitch.decodeText(buildShortTable(),
                                                                                                12,
                                                                                                HiddenGuard.seed
                                                                                                ^ 0xffffff41, 2791));
                                                                                        // Multiplication binds first: index ^ (seed * 981).
                                                                                        // A non-positive result sets StringConstants.level
                                                                                        // to 27, which later tests such as the one in case
                                                                                        // 1748616 then see.
                                                                                        if ((StateTable.index
                                                                                                ^ HiddenGuard.seed * 981)
                                                                                                <= 0) {
                                                                                            StringConstants.level = 27;
                                                                                            state = StringConstants.stateOf("");
                                                                                            continue;
                                                                                        }
                                                                                        state = StateSwitch.nextState("");
                                                                                        continue;
                                                                                    }
                                                                                    break toSeed;
                                                                                }
                                                                                break toIndex;
                                                                            case 1746942:
                                                                                exitKey = "";
                                                                                break toExit;
                                                                            case 1747809:
                                                                                break toModulo;
                                                                            case 1747929:
                                                                                break toFlag;
                                                                            case 1747934:
                                                                                // code gets a parsed value here. The test that
                                                                                // follows is flag - (level % 8240) <= 0, because
                                                                                // modulo binds tighter than subtraction.
                                                                                code = StringConstants.parseValue(StateTable.decodeString(buildShortTable(),
                                                                                        3,
                                                                                        Guard.flag ^ 0xfffffe4e,
                                                                                        1039));
                                                                                if (Guard.flag
                                                                                        - StringConstants.level % 8240 <= 0) {
                                                                                    StringConstants.check();
                                                                                    state = Guard.resolve("");
                                                                                    continue;
                                                                                }
                                                                                // The next state is (index | seed) XORed with
                                                                                // 0xffff23c1; example: index 0 and seed 0 give
                                                                                // 0xffff23c1 itself.
                                                                                state = (StateTable.index
                                                                                        | HiddenGuard.seed)
                                                                                        ^ 0xffff23c1;
                                                                                continue;
                                                                            case 1748615:
                                                                                // Both branches copy offset into lastSlide after
                                                                                // picking the state. They differ only in whether
                                                                                // Guard.ready() runs and in which resolver supplies
                                                                                // the state.
                                                                                if (StateSwitch.counter <= 0) {
                                                                                    Guard.ready();
                                                                                    state = HiddenGuard.lookup("");
                                                                                    lastSlide = offset;
                                                                                    continue;
                                                                                }
                                                                                // This is (index / seed) ^ 0x1aba85, and a seed of 0
                                                                                // throws ArithmeticException here.
                                                                                state = StateTable.index
                                                                                        / HiddenGuard.seed
                                                                                        ^ 0x1aba85;
                                                                                lastSlide = offset;
                                                                                continue;
                                                                            case 1748616:
                                                                                // The only call that consumes slide. Guard.next() is
                                                                                // called twice: the first result goes to check0, and
                                                                                // the second, multiplied by counter ^ 0xfffff7ce,
                                                                                // goes to check1. Swapping the two lines would
                                                                                // change which value each variable gets.
                                                                                Guard.apply(StateTable.target(), slide);
                                                                                check0 = Guard.next();
                                                                                check1 = Guard.next()
                                                                                        * (StateSwitch.counter ^ 0xfffff7ce);
                                                                                if (StateSwitch.counter
                                                                                        - (HiddenGuard.seed
                                                                                        - 1419) <= 0) {
                                                                                    StringConstants.level = 73;
                                                                                    state = StateTable.stateFor("");
                                                                                    continue;
                                                                                }
                                                                                // seed ^ seed is 0, so the state is 0xdc3f, which is
                                                                                // 56383, the case that compares the signs of check0
                                                                                // and check1 just set.
                                                                                state = HiddenGuard.seed
                                                                                        ^ HiddenGuard.seed
                                                                                        ^ 0xdc3f;
                                                                                continue;
                                                                            case 1748709:
                                                                                // The next state is flag * seed XORed with 0x1bf09e;
                                                                                // the product wraps on overflow.
                                                                                state = Guard.flag
                                                                                        * HiddenGuard.seed
                                                                                        ^ 0x1bf09e;
                                                                                continue;
                                                                            case 1748767:
                                                                                fallbackKey = "";
                                                                                state = StringConstants.stateOf(fallbackKey);
                                                                                continue;
                                                                            case 1748802:
                                                                                // With |flag| below 9341, flag / -9341 is 0 and the
                                                                                // test reduces to seed >= 0; that branch calls
                                                                                // verify() and goes to the exit tail.
                                                                                if ((HiddenGuard.seed
                                                                                        ^ Guard.flag / -9341)
                                                                                        >= 0) {
                                                                                    StateTable.verify();
                                                                                    exitKey = "";
                                                                                    break toExit;
                                                                                }
                                                                                state = StateTable.index
                                                                                        * HiddenGuard.seed
                                                                                        ^ 0x1ba32a;
                                                                                continue;
                                                                            case 1749638:
                                                                                // The constructor's only return statement; every
                                                                                // other way out of the loop goes through another
                                                                                // state.
                                                                                return;
                                                                            case 1749731:
                                                                                // Another assignment of code, this time through
                                                                                // StateTable.parseNumber; the next state is then
                                                                                // chosen by the sign of level * (counter | 0x450).
                                                                                code = StateTable.parseNumber(StateSwitch.decodeText(buildShortTable(),
                                                                                        27, StateTable.index ^ 0xfffffe86, 969));
                                                                                state = StringConstants.level * (StateSwitch.counter | 0x450)
                                                                                        >= 0
                                                                                        ? StateTable.stateFor("")
                                                                                        : StringConstants.level
                                                                                        + Guard.flag + 1754567;
                                                                                continue;
                                                                            case 1750571:
                                                                                state = StateTable.index
                                                                                        - (Guard.flag
                                                                                        ^ 0xffffe9a6) >= 0
                                                                                        ? HiddenGuard.lookup("")
                                                                                        : StringConstants.level + StateSwitch.counter
                                                                                        + 1751721;
                                                                                continue;
                                                                            case 1750600:
                                                                                break toReady;
                                                                            case 1750602:
                                                                            case 1755500:
                                                                                // A non-positive counter defers to Guard.resolve.
                                                                                // Otherwise the state is (index ^ level) + 1750708;
                                                                                // for example, index equal to level gives 1750708.
                                                                                state = StateSwitch.counter <= 0
                                                                                        ? Guard.resolve("")
                                                                                        : (StateTable.index ^ StringConstants.level)
                                                                                        + 1750708;
                                                                                continue;
                                                                            case 1750628:
                                                                                break toVerify;
                                                                            case 1750694:
                                                                                break toApply;
                                                                            case 1750721:
                                                                                // Both branches copy pendingCode into code, so the
                                                                                // division test only chooses the route. A flag of
                                                                                // 4367 makes the divisor zero and throws.
                                                                                if (StateSwitch.counter
                                                                                        / (Guard.flag - 4367)
                                                                                        != 0) {
                                                                                    code = pendingCode;
                                                                                    state = StringConstants.stateOf("");
                                                                                    continue;
                                                                                }
                                                                                loopKey = "";
                                                                                code = pendingCode;
                                                                                break toGuardLoop;
                                                                            case 1750723:
                                                                                break toSeed;
                                                                            case 1751621:
                                                                                // The two branches are identical: each asks
                                                                                // HiddenGuard.lookup for the state and copies
                                                                                // savedCode into code, so the counter test does not
                                                                                // change the outcome.
                                                                                if (StateSwitch.counter <= 0) {
                                                                                    state = HiddenGuard.lookup("");
                                                                                    code = savedCode;
                                                                                    continue;
                                                                                }
                                                                                state = HiddenGuard.lookup("");
                                                                                code = savedCode;
                                                                                continue;
                                                                            case 1751648:
                                                                                // code is parsed from text decoded with the counter
                                                                                // XORed with 0x2a5 (677), the same mask the static
                                                                                // initializer uses when calling initClasses.
                                                                                code = StateSwitch.parseCode(StringConstants.decode(buildShortTable(),
                                                                                        0, StateSwitch.counter ^ 0x2a5, 2911));
                                                                                if (Guard.flag >= 0) {
                                                                                    StateSwitch.refresh();
                                                                                    state = StateTable.stateFor("");
                                                                                    continue;
                                                                                }
                                                                                state = (HiddenGuard.seed
                                                                                        ^ StateTable.index) + 1754138;
                                                                                continue;
                                                                            case 1751684:
                                                                                // pendingText is set only by cases 1754409 and
                                                                                // 1755624, so if neither has run, parseCode receives
                                                                                // the initial null. Both branches then restore slide
                                                                                // from lastSlide.
                                                                                code = StateSwitch.parseCode(pendingText);
                                                                                if (HiddenGuard.validate() <= 0) {
                                                                                    state = StateTable.stateFor("");
                                                                                    slide = lastSlide;
                                                                                    continue;
                                                                                }
                                                                                // flag - flag is 0, so the state is 1751741, whose
                                                                                // case adds 1752245 to level.
                                                                                state = Guard.flag
                                                                                        - Guard.flag + 1751741;
                                                                                slide = lastSlide;
                                                                                continue;
                                                                            case 1751716:
                                                                                // Subtracting -1751679 adds it, so code becomes
                                                                                // tick() / count() + 1751679. A count() of 0 throws.
                                                                                code = StringConstants.tick() / StateTable.count()
                                                                                        - -1751679;
                                                                                // counter | 0x1ea4 always has bits set, so this
                                                                                // divisor can never be zero. A flag smaller in
                                                                                // magnitude than that divisor gives 0 and the
                                                                                // fallback (seed | flag) + 56690.
                                                                                state = Guard.flag
                                                                                        / (StateSwitch.counter | 0x1ea4) != 0
                                                                                        ? Guard.resolve("")
                                                                                        : (HiddenGuard.seed
                                                                                        | Guard.flag) + 56690;
                                                                                continue;
                                                                            case 1751741:
                                                                                // level | level is just level, so the state is level
                                                                                // + 1752245; example: level 5 gives 1752250.
                                                                                state = (StringConstants.level | StringConstants.level) + 1752245;
                                                                                continue;
                                                                            case 1751773:
                                                                                // code is parsed from text decoded with level ^
                                                                                // 0xfffffd56 as key. A nonzero quotient sets
                                                                                // StateTable.index to 58, and an index of 5305 makes
                                                                                // the divisor zero and throws.
                                                                                code = StateSwitch.parseCode(StateTable.decodeString(buildShortTable(),
                                                                                        9, StringConstants.level ^ 0xfffffd56, 3116));
                                                                                if (StateSwitch.counter / (StateTable.index - 5305)
                                                                                        != 0) {
                                                                                    StateTable.index = 58;
                                                                                    state = StateSwitch.nextState("");
                                                                                    continue;
                                                                                }
                                                                                guardKey = "";
                                                                                break toGuard;
                                                                            case 1752580:
                                                                                // count() is called twice and the product can wrap.
                                                                                // When it is non-positive, StateSwitch is reset
                                                                                // before pendingCode is parsed; otherwise the case
                                                                                // skips the parse and goes to the toRetry tail.
                                                                                if (StateTable.count() * (StateTable.count()
                                                                                        * (StateSwitch.counter ^ 0xfc3)) <= 0) {
                                                                                    StateSwitch.reset();
                                                                                    pendingCode = StateTable.parseNumber(StateTable.decodeString(buildShortTable(),
                                                                                            6, StateSwitch.counter ^ 0x2a5, 2142));
                                                                                    // level - level * 5364 equals -5363 * level unless
                                                                                    // it overflows, so the test holds for level >= 0.
                                                                                    // Example: level 1 gives -5363, and Guard.ready()
                                                                                    // runs.
                                                                                    if (StringConstants.level - StringConstants.level * 5364 <= 0) {
                                                                                        Guard.ready();
                                                                                        state = HiddenGuard.lookup("");
                                                                                        continue;
                                                                                    }
                                                                                    // Goes straight to the toTable tail, which passes
                                                                                    // this key to StateTable.stateFor.
                                                                                    tableKey = "";
                                                                                    break toTable;
                                                                                }
                                                                                break toRetry;
                                                                            case 1752679:
                                                                                break toMask;
                                                                            case 1753449:
                                                                                // seed * (seed ^ 0xb02) is non-positive when seed is
                                                                                // 0 or negative and small, in which case Guard.flag
                                                                                // becomes 60 before resolve.
                                                                                if (HiddenGuard.seed
                                                                                        * (HiddenGuard.seed
                                                                                        ^ 0xb02) <= 0) {
                                                                                    Guard.flag = 60;
                                                                                    state = Guard.resolve("");
                                                                                    continue;
                                                                                }
                                                                                hiddenKey = "";
                                                                                break toHidden;
                                                                            case 1753607:
                                                                                // Modulo binds first: seed + (counter % -4646) <= 0
                                                                                // chooses StateTable.stateFor; otherwise the state
                                                                                // is (seed ^ level) + 1749039.
                                                                                state = HiddenGuard.seed
                                                                                        + StateSwitch.counter % -4646 <= 0
                                                                                        ? StateTable.stateFor("")
                                                                                        : (HiddenGuard.seed
                                                                                        ^ StringConstants.level) + 1749039;
                                                                                continue;
                                                                            case 1753663:
                                                                                // This is (seed % level) ^ 0xffe54147, and a level
                                                                                // of 0 throws ArithmeticException.
                                                                                state = HiddenGuard.seed
                                                                                        % StringConstants.level ^ 0xffe54147;
                                                                                continue;
                                                                            case 1753664:
                                                                                {
                                                                                    // StateTable.touch() runs before the sign test. The
                                                                                    // fallback state is seed | seed, which is seed, plus
                                                                                    // 1748124.
                                                                                    StateTable.touch();
                                                                                    state = StateTable.index * (StateSwitch.counter % 7989)
                                                                                            >= 0
                                                                                            ? Guard.resolve("")
                                                                                            : (HiddenGuard.seed
                                                                                            | HiddenGuard.seed)
                                                                                            + 1748124;
                                                                                    continue;
                                                                                }
                                                                            case 1754409:
                                                                                // Both branches move text into pendingText. Only the
                                                                                // non-negative product branch also sets
                                                                                // StateTable.index to 38 and asks StateTable instead
                                                                                // of StringConstants.
                                                                                if (StateTable.index
                                                                                        * (HiddenGuard.seed
                                                                                        * -3752) >= 0) {
                                                                                    StateTable.index = 38;
                                                                                    state = StateTable.stateFor("");
                                                                                    pendingText = text;
                                                                                    continue;
                                                                                }
                                                                                switchKey = "";
                                                                                pendingText = text;
                                                                                state = StringConstants.stateOf(switchKey);
                                                                                continue;
                                                                            case 1754502:
                                                                                state = HiddenGuard.seed
                                                                                        + Guard.flag / 9396 >= 0
                                                                                        ? Guard.resolve("")
                                                                                        : StateSwitch.counter * StateTable.index
                                                                                        + 2006600;
                                                                                continue;
                                                                            case 1754504:
                                                                                // Writes wrapInt to standard output: the boxed
                                                                                // readInt value, or null if case 56474 has not run
                                                                                // yet.
                                                                                System.out.println(wrapInt);
                                                                                state = StateTable.stateFor("");
                                                                                continue;
                                                                            case 1754592:
                                                                                // This is (counter / flag) ^ 0xffe549b5, and a flag
                                                                                // of 0 throws.
                                                                                state = StateSwitch.counter / Guard.flag
                                                                                        ^ 0xffe549b5;
                                                                                continue;
                                                                            case 1754593:
                                                                                // Subtraction binds before XOR: seed ^ (flag -
                                                                                // 8316). Both branches reset slide to 0, so the next
                                                                                // Guard.apply call receives 0 unless another case
                                                                                // sets slide first.
                                                                                if ((HiddenGuard.seed
                                                                                        ^ Guard.flag - 8316)
                                                                                        <= 0) {
                                                                                    StateSwitch.refresh();
                                                                                    state = Guard.resolve("");
                                                                                    slide = 0.0F;
                                                                                    continue;
                                                                                }
                                                                                slide = 0.0F;
                                                                                state = StringConstants.stateOf("");
                                                                                continue;
                                                                            case 1754660:
                                                                                // Leaves the switch to the shared tail right after
                                                                                // it, which picks the next state from index.
                                                                                break;
                                                                            case 1755433:
                                                                                // code selects where control goes next: six listed
                                                                                // values break to a label or to the shared
                                                                                // post-switch tail (1752710), and any other value
                                                                                // goes to the toModulo tail. The value comes from
                                                                                // whichever case last assigned code.
                                                                                switch (code) {
                                                                                    case 1747688:
                                                                                        break toApply;
                                                                                    case 1751681:
                                                                                        break toFlag;
                                                                                    case 1751779:
                                                                                        break toVerify;
                                                                                    case 1752710:
                                                                                        break;
                                                                                    case 1753447:
                                                                                        break toReady;
                                                                                    case 1754597:
                                                                                        break toIndex;
                                                                                    default:
                                                                                        break toModulo;
                                                                                }
                                                                                // Reached only when code is 1752710, because the
                                                                                // inner break exits just the inner switch; this
                                                                                // outer break then goes to the post-switch tail.
                                                                                break;
                                                                            case 1755623:
                                                                                // code is parsed through parseValue, and slide takes
                                                                                // offset in both branches. The divisor index * 2852
                                                                                // is zero when index is 0, which throws.
                                                                                code = StringConstants.parseValue(StateSwitch.decodeText(buildShortTable(),
                                                                                        19,
                                                                                        HiddenGuard.seed
                                                                                        ^ 0xffffff41, 2696));
                                                                                if (HiddenGuard.seed
                                                                                        / (StateTable.index * 2852) != 0) {
                                                                                    Guard.flag = 41;
                                                                                    state = StateTable.stateFor("");
                                                                                    slide = offset;
                                                                                    continue;
                                                                                }
                                                                                guardKey = "";
                                                                                slide = offset;
                                                                                break toGuard;
                                                                            case 1755624:
                                                                                // pendingText is decoded directly here, rather than
                                                                                // copied from text as in 1754409; case 1751684
                                                                                // parses whichever value was stored last.
                                                                                pendingText = StateTable.decodeString(buildShortTable(), 22,
                                                                                        StringConstants.level ^ 0xfffffd56, 1157);
                                                                                if (StateTable.verify() >= 0) {
                                                                                    Guard.ready();
                                                                                    state = StateSwitch.nextState("");
                                                                                    continue;
                                                                                }
                                                                                switchKey = "";
                                                                                state = StringConstants.stateOf(switchKey);
                                                                                continue;
                                                                            default:
                                                                                continue;
                                                                        }
                                                                        // Subtraction binds first: index ^ (index - 460). In
                                                                        // the fallback, index ^ index is 0, so the state is
                                                                        // 0x1aa7da, which is 1746906, the case that decodes
                                                                        // text.
                                                                        state = (StateTable.index ^ StateTable.index - 460)
                                                                                <= 0
                                                                                ? Guard.resolve("")
                                                                                : StateTable.index ^ StateTable.index
                                                                                ^ 0x1aa7da;
                                                                        continue;
                                                                    }
                                                                    // The toApply tail. A zero quotient makes the state
                                                                    // seed - seed + 1748616, which is 1748616, so code
                                                                    // 1747688 leads to Guard.apply. A counter of 0 makes
                                                                    // the divisor zero and throws.
                                                                    if (StateTable.index / (StateSwitch.counter * 5748) != 0) {
                                                                        StateTable.verify();
                                                                        state = StringConstants.stateOf("");
                                                                        continue;
                                                                    }
                                                                    state = HiddenGuard.seed
                                                                            - HiddenGuard.seed + 1748616;
                                                                    continue;
                                                                }
                                                                // The toVerify tail, reached from case 1750628 and
                                                                // from code 1751779: a non-negative verify() sets
                                                                // HiddenGuard.seed to 40; otherwise control moves to
                                                                // the toGuard tail.
                                                                if (StateTable.verify() >= 0) {
                                                                    HiddenGuard.seed = 40;
                                                                    state = StringConstants.stateOf("");
                                                                    continue;
                                                                }
                                                                guardKey = "";
                                                                break toGuard;
                                                            }
                                                            // The toReady tail. A non-negative ready() sets the
                                                            // counter to 60 before the lookup. Otherwise index ^
                                                            // index ^ 0x1aa7dc gives 1746908, the case that
                                                            // parses savedCode.
                                                            if (Guard.ready() >= 0) {
                                                                StateSwitch.counter = 60;
                                                                probeKey = "";
                                                                state = HiddenGuard.lookup(probeKey);
                                                                continue;
                                                            }
                                                            state = StateTable.index ^ StateTable.index ^ 0x1aa7dc;
                                                            continue;
                                                        }
                                                        // counter | 0xfffff442 is always nonzero, so no
                                                        // division error. Java's remainder takes the sign of
                                                        // flag, so this is negative only when flag is
                                                        // negative and not a multiple of the divisor.
                                                        // Otherwise seed becomes 9 and control falls into
                                                        // the toTable tail.
                                                        if (Guard.flag % (StateSwitch.counter | 0xfffff442)
                                                                < 0) {
                                                            probeKey = "";
                                                            state = HiddenGuard.lookup(probeKey);
                                                            continue;
                                                        }
                                                        HiddenGuard.seed = 9;
                                                        tableKey = "";
                                                    }
                                                    // Shared by case 1752580 and the toFlag
                                                    // fall-through; both supply the same literal, so
                                                    // StateTable.stateFor sees one argument.
                                                    state = StateTable.stateFor(tableKey);
                                                    continue;
                                                }
                                                // For a nonzero level with |level| below 6035, level
                                                // % 6035 is level and level % level is 0, so the
                                                // test holds. Example: level 100 gives state flag %
                                                // counter + 1747188. A level of 0 or a multiple of
                                                // 6035 makes the divisor zero and throws.
                                                if (StringConstants.level % (StringConstants.level % 6035) == 0) {
                                                    state = Guard.flag % StateSwitch.counter + 1747188;
                                                    continue;
                                                }
                                                guardKey = "";
                                            }
                                            // The toGuard tail, reached by labeled breaks and by
                                            // the toModulo fall-through; it resolves the next
                                            // state through Guard.
                                            state = Guard.resolve(guardKey);
                                            continue;
                                        }
                                        // The toSeed tail: a non-positive seed ^ (level | 0xd8d)
                                        // goes back to Guard.resolve, otherwise control moves to
                                        // the exit tail.
                                        if ((HiddenGuard.seed ^ (StringConstants.level | 0xd8d)) <= 0) {
                                            state = Guard.resolve("");
                                            continue;
                                        }
                                        exitKey = "";
                                        break toExit;
                                    }
                                    // XOR binds before OR, so this is flag | (level ^ 0xfffffda3).
                                    // For any non-negative level the XOR keeps the sign bit set,
                                    // so the value is negative whatever flag is. Example: level 0
                                    // goes to StateTable.stateFor.
                                    if ((Guard.flag | StringConstants.level ^ 0xfffffda3) < 0) {
                                        retryKey = "";
                                        state = StateTable.stateFor(retryKey);
                                        continue;
                                    }
                                    hiddenKey = "";
                                }
                                // The toHidden tail, entered from case 1753449 and by fall-through
                                // from the toMask tail; it asks HiddenGuard.lookup for the state.
                                state = HiddenGuard.lookup(hiddenKey);
                                continue;
                            }
                            // The toIndex tail, entered from cases 1746820 and 1746908 and from
                            // code 1754597: its choice depends only on the sign of
                            // StateTable.index.
                            if (StateTable.index >= 0) {
                                Guard.ready();
                                state = StringConstants.stateOf("");
                                continue;
                            }
                            state = StringConstants.level - StateSwitch.counter + 1753941;
                            continue;
                        }
                        // Entered by labeled breaks from cases 1746814 and 1746906; it sets the
                        // key and falls into the Guard.resolve tail below, which case 1750721 also
                        // jumps to directly.
                        loopKey = "";
                    }
                    state = Guard.resolve(loopKey);
                    continue;
                }
                // The toRetry tail, entered from cases 56323 and 1752580: a non-positive check()
                // calls verify() and defers to StateTable, otherwise it falls into the exit tail.
                if (StringConstants.check() <= 0) {
                    StateTable.verify();
                    retryKey = "";
                    state = StateTable.stateFor(retryKey);
                    continue;
                }
                exitKey = "";
            }
            // The outermost tail: every path that breaks to toExit or falls out of toRetry ends
            // here, and the loop then repeats with Guard's answer.
            state = Guard.resolve(exitKey);
        }
    }

    /**
     * The int parameter is used only in case 56294, where it is passed to Mod.classes6Init0. The
     * method returns only at 1748768. Cases that set key and break share the StateSwitch.nextState
     * call after the switch.
     */
    public static void initClasses(int className) {
        int state = StateTable.stateFor("");
        while (true) {
            String key;
            switch (state) {
                case 56294:
                    Mod.classes6Init0(className);
                    // Division binds first: counter + index / -3855 <= 0 defers to Guard.resolve.
                    // Otherwise the state is level + flag + 1749886; example: level 0 and flag 0
                    // give 1749886.
                    state = StateSwitch.counter + StateTable.index / -3855 <= 0 ? Guard.resolve("")
                            : StringConstants.level + Guard.flag + 1749886;
                    continue;
                case 56512:
                case 1747900:
                    // A seed of 731 makes this divisor zero and throws. For other seeds a
                    // non-negative remainder calls validate() and resolves through Guard.
                    if (HiddenGuard.seed % (HiddenGuard.seed - 731) >= 0) {
                        HiddenGuard.validate();
                        state = Guard.resolve("");
                        continue;
                    }
                    key = "";
                    break;
                case 1748768:
                    return;
                case 1751649:
                    // The two branches differ only in whether check() is called first; both give
                    // the same key to nextState.
                    if ((HiddenGuard.seed ^ StateTable.index % -9157) <= 0) {
                        StringConstants.check();
                        key = "";
                        break;
                    }
                    key = "";
                    break;
                case 1751749:
                    if (StringConstants.check() <= 0) {
                        StringConstants.check();
                        state = StringConstants.stateOf("");
                        continue;
                    }
                    // seed * index + 1675890; the product wraps on overflow before the addition.
                    state = HiddenGuard.seed * StateTable.index + 1675890;
                    continue;
                case 1755493:
                    // When check() is negative, no state is set and control falls into case
                    // 1753693 below. Otherwise a second check() call chooses between StateTable
                    // and level % seed + 56407, which throws when seed is 0.
                    if (StringConstants.check() >= 0) {
                        if (StringConstants.check() <= 0) {
                            HiddenGuard.validate();
                            state = StateTable.stateFor("");
                            continue;
                        }
                        state = StringConstants.level % HiddenGuard.seed + 56407;
                        continue;
                    }
                    // falls through
                case 1753693:
                    // counter * (counter - 5366) is non-negative when counter is 0, negative or at
                    // least 5366, and that branch also sets the counter to 37.
                    if (StateSwitch.counter * (StateSwitch.counter - 5366) >= 0) {
                        StateSwitch.counter = 37;
                        state = Guard.resolve("");
                        continue;
                    }
                    key = "";
                    break;
                default:
                    continue;
            }
            state = StateSwitch.nextState(key);
        }
    }

    /**
     * Hands back a short array for the decode helpers. result becomes table in case 1751655 and
     * null in case 1750720; table is read from s_storage only in case 1753607. The method returns
     * at 1747684 with the last of these values, or null if neither ran.
     */
    public static short[] buildShortTable() {
        int state = StringConstants.stateOf("");
        short[] table = null;
        short[] result = null;
        while (true) {
            String key;
            toLookup: {
                String nextKey;
                switch (state) {
                    // A non-negative check() resolves through HiddenGuard directly; a negative one
                    // leaves the switch for the shared counter-modulus test.
                    case 56414:
                        if (StringConstants.check() >= 0) {
                            state = HiddenGuard.lookup("");
                            continue;
                        }
                        break;
                    case 56417:
                    case 1752577:
                        {
                            String innerKey;
                            // Both branches give stateFor the same literal key; the modulus test
                            // only decides whether the counter is reset to 82. A counter of 0
                            // makes the divisor zero and throws.
                            if (HiddenGuard.seed % (StateSwitch.counter * -1152) >= 0) {
                                StateSwitch.counter = 82;
                                innerKey = "";
                            } else {
                                innerKey = "";
                            }
                            state = StateTable.stateFor(innerKey);
                            continue;
                        }
                    case 1746788:
                        // Both arms of the conditional are the same literal, so Guard.ready() is
                        // called only for its effect, and lookup receives the same key either way.
                        state = HiddenGuard.lookup(Guard.ready() >= 0 ? ""
                                : "");
                        continue;
                    case 1747684:
                        return result;
                    case 1748833:
                        break;
                    case 1749668:
                        // A counter of 0 makes the divisor zero and throws. A non-negative
                        // remainder sets seed to 5; otherwise the state is counter - index +
                        // 55357.
                        if (StringConstants.level % (StateSwitch.counter * -6455) >= 0) {
                            HiddenGuard.seed = 5;
                            state = StateSwitch.nextState("");
                            continue;
                        }
                        state = StateSwitch.counter - StateTable.index + 55357;
                        continue;
                    case 1750564:
                        // The two branches are identical, so the sign test does not change which
                        // state follows.
                        if (StateSwitch.counter + StateSwitch.counter * 6563 <= 0) {
                            nextKey = "";
                            state = StateSwitch.nextState(nextKey);
                            continue;
                        }
                        nextKey = "";
                        state = StateSwitch.nextState(nextKey);
                        continue;
                    case 1750720:
                        if (HiddenGuard.seed % (StateSwitch.counter | 0xffffe219) >= 0) {
                            state = HiddenGuard.lookup("");
                            // result is cleared in both branches, so a return reached after this
                            // case yields null unless case 1751655 runs again first.
                            result = null;
                            continue;
                        }
                        key = "";
                        result = null;
                        break toLookup;
                    case 1751655:
                        if (Guard.flag >= 0) {
                            state = StateSwitch.nextState("");
                            // result takes table in both branches; table is null here unless case
                            // 1753607 has already copied s_storage.
                            result = table;
                            continue;
                        }
                        // Addition binds before XOR: (seed + level) ^ 0xffe55673.
                        state = HiddenGuard.seed + StringConstants.level ^ 0xffe55673;
                        result = table;
                        continue;
                    case 1753607:
                        // The only read of s_storage: the reference goes into table without a
                        // copy, so the array returned is the shared static one.
                        table = s_storage;
                        if (HiddenGuard.seed + (HiddenGuard.seed ^ 0xffffdb34) <= 0) {
                            StateSwitch.refresh();
                            state = HiddenGuard.lookup("");
                            continue;
                        }
                        nextKey = "";
                        state = StateSwitch.nextState(nextKey);
                        continue;
                    default:
                        continue;
                }
                // Reached from cases 56414 and 1748833. A flag of -2829 makes the divisor zero and
                // throws. A non-positive remainder sets flag to 98 before the lookup.
                if (StateSwitch.counter % (Guard.flag + 2829) > 0) {
                    state = StateTable.index / StringConstants.level + 1750564;
                    continue;
                }
                Guard.flag = 98;
                key = "";
            }
            state = HiddenGuard.lookup(key);
        }
    }

    /**
     * Declared static and native with no Java body; it takes any Object and returns a
     * MainActivity. No method in this class calls it.
     */
    public static native MainActivity _______149(Object obj);

    /**
     * Another static native with no Java body; it takes any Object and returns a DrawerLayout.
     */
    public static native DrawerLayout _____5(Object obj);

    /**
     * DrawerLayout calls this as the drawer moves, with slideOffset running from 0 (closed) to 1
     * (fully open). The Java constructor's slide and offset locals do not reach this method.
     */
    @Override
    public native void onDrawerSlide(View view, float slideOffset);

    /**
     * DrawerLayout calls this once the drawer has settled fully open.
     */
    @Override
    public native void onDrawerOpened(View view);

    /**
     * DrawerLayout calls this once the drawer has settled fully closed.
     */
    @Override
    public native void onDrawerClosed(View view);

    /**
     * newState is one of DrawerLayout's STATE_IDLE, STATE_DRAGGING or STATE_SETTLING constants.
     */
    @Override
    public native void onDrawerStateChanged(int newState);
}
