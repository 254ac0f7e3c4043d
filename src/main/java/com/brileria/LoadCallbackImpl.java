/*
 * Sets up a package-private LoadCallback whose class initialization and construction are each run
 * by an int state machine. Each loop reads the current state, runs the matching case, and works
 * out the next state from values returned by FlowGuard, FlowTable, Predicates and StringConstants.
 * The static initializer passes Class values, starting from LoadCallbackImpl.class, through
 * several class variables into Predicates.register and FlowGuard.register, and ends its loop
 * normally only at state 1752585. The constructor first stores the given Mod in owner. It then
 * moves keys and numbers between its locals, hands them to FlowGuard.store, FlowTable.record and
 * StringConstants.store, and returns normally only from state 1755616. Both interface callbacks
 * are native.
 */
package com.brileria;

import BrileRiaMod0.FlowDispatcher;
import BrileRiaMod0.StringConstants;
import BrileRiaMod0.hidden.StringDecoder;

/**
 * Package-private, so only code in com.brileria can construct it. Each instance keeps the Mod it
 * was built for in owner, and the LoadCallback methods it provides have native bodies with no Java
 * logic.
 */
class LoadCallbackImpl implements LoadCallback {
    /**
     * Static final with a null initializer. Java rejects any later assignment to it, so every read
     * of this field sees null for the life of the class.
     */
    private static final short[] encodedShorts = null;
    /**
     * Assigned once, as the first statement of the constructor and before its state loop runs, so
     * it is filled in for the whole life of the object.
     */
    final Mod owner;

    static {
        // The four numbered selector locals hold values that later cases copy into selector, which
        // is what the switch in state 1746786 routes on. firstSelector is written at state 1755336
        // and copied at 1750783. secondSelector is written at 1750691 and copied at 1749856.
        // thirdSelector and fourthSelector follow below.
        int firstSelector = 0;
        int secondSelector = 0;
        // Filled at state 1752490 from FlowTable.startToken() and copied into chosenKey at state
        // 1747808. It is still null if state 1747808 runs before 1752490 has.
        String startKey = null;
        // Set at state 1747749 to Predicates.beat() % Predicates.drift() and folded into selector
        // at state 1752642. Java's % takes the sign of its left operand, so a negative beat()
        // gives a zero or negative remainder, and a zero drift() throws ArithmeticException.
        int remainder = 0;
        // Holds LoadCallbackImpl.class once state 1753633 has run. States 1746722 and 1746878 copy
        // it into pendingClass and heldClass, which is how the class literal reaches the register
        // calls.
        Class<LoadCallbackImpl> selfClass = null;
        // thirdSelector is written at state 1754655 from FlowTable.stateHash and copied into
        // selector at state 1751563. Until then it is 0, which the selector switch sends to its
        // default branch.
        int thirdSelector = 0;
        // The Class passed to Predicates.register at state 56388 and to FlowGuard.register at
        // state 1747749. It is loaded from pendingClass at 1750691 and from heldClass at 1754655,
        // and cleared to null at 1754382, so which value gets registered depends on which of those
        // states ran last.
        Class currentClass = null;
        // Set at state 1746722 from StringConstants.backToken() and copied into chosenKey at state
        // 1751592.
        String backKey = null;
        // Staging slot between selfClass or currentClass and currentClass. It is written at states
        // 1746722, 1752490 and 1754406 and read only at 1750691.
        Class pendingClass = null;
        // Receives startKey at state 1747808, backKey at 1751592 or StringConstants.startToken()
        // at 1752702. State 1750691 turns whichever value is current into secondSelector through
        // Predicates.stateIndex.
        String chosenKey = null;
        // Written at states 56388 (from currentClass) and 1746878 (from selfClass), and read back
        // into currentClass at 1754655.
        Class heldClass = null;
        // Set at state 1755406 from FlowTable.stateIndex(StringConstants.jumpToken()), but only
        // when that state's product test is non-negative. It is copied into selector at state
        // 1755435. Otherwise it keeps its previous value, which starts at 0.
        int fourthSelector = 0;
        // The value the nested switch in state 1746786 dispatches on. Any value not listed there,
        // including the initial 0, takes that switch's default branch, which leaves through the
        // fallbackStep tail.
        int selector = 0;
        // The entry state is looked up, not written as a literal. Which case runs first therefore
        // depends on what FlowTable.stateOf returns for FlowGuard.entryToken(). A value that
        // matches no case is dispatched again unchanged by the default branch.
        int state = com.android.xiu.widget.app.main.FlowTable.stateOf(com.android.xiu.widget.app.main.FlowGuard.entryToken());
        // driftValue and mixValue are filled together at state 1752551 and read only by the bit
        // test at state 1755591. If that test runs before 1752551 has, it sees 0 for both.
        int driftValue = 0;
        int mixValue = 0;
        // Flattened control flow: each state value selects the next step.
        dispatch: while (true) {
            String guardKey;
            // Each labeled block marks a shared tail. break viaGuardKey lands on the last
            // statement of the loop body, which turns guardKey into the next state through
            // FlowGuard.stateIndex. The inner labels nest the same way: a break skips the tails of
            // all inner blocks and runs only the tail that follows the named block, then any
            // enclosing tail it falls into.
            viaGuardKey: {
                // break restartStep lands after this block, on the FlowTable.pulse() test that
                // picks the next state. It is reached from state 56536 and, through the selector
                // switch, from selector value 1749726.
                restartStep: {
                    String tableKey;
                    // Cases that break viaTableKey set tableKey first, and the tail after this
                    // block turns it into the next state with FlowTable.stateOf. The entryStep
                    // tail can also fall into it, with tableKey set to Predicates.entryToken().
                    viaTableKey: {
                        // A break to entryStep comes from state 1751679 or selector value 56544.
                        // It runs the StringConstants.gauge XOR test after this block, which
                        // either leaves through viaGuardKey with FlowGuard.holdToken() or falls
                        // into the viaTableKey tail.
                        entryStep: {
                            // A break to probeStep comes from state 1751594 or selector value
                            // 1746689. It reaches the Predicates.gauge() sign test that follows
                            // this block.
                            probeStep: {
                                String constantKey;
                                // States 1751556, 1754601 and 1754631 can break here with
                                // constantKey already set to FlowGuard.resumeToken(). The upStep
                                // tail instead sets it to FlowTable.upToken() and falls into the
                                // same StringConstants.stateOf lookup.
                                viaConstantKey: {
                                    // A break to upStep comes from state 1748673 or selector value
                                    // 1749857, and reaches the line that supplies the default
                                    // constantKey.
                                    upStep: {
                                        String fallbackKey;
                                        // The six-label group starting at state 1747747 breaks
                                        // here with FlowGuard.backToken(). The fallbackStep tail
                                        // reaches the same lookup with FlowGuard.nameToken().
                                        viaFallbackKey: {
                                            // A break to fallbackStep comes from state 1748609 or
                                            // from the default of the selector switch in state
                                            // 1746786.
                                            fallbackStep: {
                                                // A break to branchStep comes from state 1747781, or
                                                // from state 1755406 when its product test is
                                                // negative.
                                                branchStep: {
                                                    String switchKey;
                                                    // Scratch locals used inside single cases. product
                                                    // holds an int multiply, so large gauge() results
                                                    // wrap around in two's complement before the XOR
                                                    // with 0x12d729, with no error.
                                                    int product;
                                                    String predicateKey;
                                                    String altKey;
                                                    // The case labels are state values. The assignments
                                                    // that lead to them are mostly arithmetic on
                                                    // returned values, so the next case cannot be read
                                                    // off a single line. Any value not listed goes to
                                                    // default.
                                                    switch (state) {
                                                        // Registers currentClass, which is null if state
                                                        // 1754382 ran more recently than 1750691 or 1754655.
                                                        // It then remembers the same value in heldClass and
                                                        // continues through the viaGuardKey tail with
                                                        // StringConstants.entryToken().
                                                        case 56388:
                                                            BrileRiaMod0.Predicates.register(currentClass);
                                                            guardKey = StringConstants.entryToken();
                                                            // The copy is taken after the register call, and
                                                            // state 1754655 later restores it into currentClass.
                                                            heldClass = currentClass;
                                                            break viaGuardKey;
                                                        // Flags.level is set to 4 only on the non-negative
                                                        // FlowGuard.gauge() branch. Both branches pick the
                                                        // next state through a stateOf lookup; they differ
                                                        // in which class does the lookup and which token it
                                                        // gets.
                                                        case 56390:
                                                            if (com.android.xiu.widget.app.main.FlowGuard.gauge() >= 0) {
                                                                BrileRiaMod0.Flags.level = 4;
                                                                state = StringConstants.stateOf(com.android.xiu.widget.app.main.FlowTable.homeToken());
                                                                continue;
                                                            }
                                                            state = BrileRiaMod0.Predicates.stateOf(StringConstants.nextToken());
                                                            continue;
                                                        // Jumps straight to the restartStep tail without
                                                        // touching any variable.
                                                        case 56536:
                                                            break restartStep;
                                                        // If StringConstants.gauge() is non-negative,
                                                        // FlowGuard is pulsed and FlowGuard.stateIndex
                                                        // resolves Predicates.entryToken(). Otherwise the
                                                        // next state is worked out bit by bit from two
                                                        // gauges.
                                                        case 1746696:
                                                            {
                                                                if (StringConstants.gauge() >= 0) {
                                                                    com.android.xiu.widget.app.main.FlowGuard.pulse();
                                                                    state = com.android.xiu.widget.app.main.FlowGuard.stateIndex(BrileRiaMod0.Predicates.entryToken());
                                                                    continue;
                                                                }
                                                                int left = com.android.xiu.widget.app.main.FlowTable.gauge();
                                                                int right = BrileRiaMod0.Predicates.gauge();
                                                                // left & right | left ^ right equals left | right.
                                                                // For example, left 5 (101) and right 3 (011) give 1
                                                                // | 6, which is 7, the same as 5 | 3.
                                                                int mixed = left & right | left ^ right;
                                                                // x & M | ~x & ~M sets each bit where x and M agree,
                                                                // so this is ~(mixed ^ 0x1aab6c). Any value of mixed
                                                                // maps to exactly one state here.
                                                                state = mixed & 0x1aab6c | ~mixed & ~0x1aab6c;
                                                                continue;
                                                            }
                                                        // Loads backKey and stages selfClass into
                                                        // pendingClass. The -12 and +12 cancel and
                                                        // subtracting -1751041 adds it, so the state is
                                                        // FlowGuard.gauge() - Predicates.gauge() + 1751041.
                                                        // With equal gauges that is exactly 1751041.
                                                        case 1746722:
                                                            backKey = StringConstants.backToken();
                                                            state = com.android.xiu.widget.app.main.FlowGuard.gauge() - 12
                                                                    - BrileRiaMod0.Predicates.gauge() + 12 - -1751041;
                                                            pendingClass = selfClass;
                                                            continue;
                                                        // Routes on selector rather than on state. Every
                                                        // inner branch either breaks to a label or
                                                        // continues, so control never falls through into
                                                        // case 1746878. Some selector values share numbers
                                                        // with state labels, such as 1749857, but here they
                                                        // only choose a tail.
                                                        case 1746786:
                                                            switch (selector) {
                                                                case 56544:
                                                                    break entryStep;
                                                                case 1746689:
                                                                    break probeStep;
                                                                case 1749726:
                                                                    break restartStep;
                                                                case 1749857:
                                                                    break upStep;
                                                                case 1750570:
                                                                    // Same computation as state 1755376. x & ~M | ~x & M
                                                                    // is x ^ M, so the next state is the product XOR
                                                                    // 0x12d729; a product of 0 gives 0x12d729 itself.
                                                                    product = BrileRiaMod0.Predicates.gauge() * StringConstants.gauge();
                                                                    state = product & ~0x12d729 | ~product & 0x12d729;
                                                                    continue;
                                                                default:
                                                                    break fallbackStep;
                                                            }
                                                        // The divisor is FlowGuard.gauge() % (FlowGuard.seed
                                                        // ^ 0xffffe0ed). A zero for either the inner modulus
                                                        // or the final divisor throws ArithmeticException.
                                                        // Both branches copy selfClass into heldClass; only
                                                        // the non-positive branch sets Counters.count to 79.
                                                        case 1746878:
                                                            if (StringConstants.gauge()
                                                                    / (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                    % (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                    ^ 0xffffe0ed)) <= 0) {
                                                                BrileRiaMod0.Counters.count = 79;
                                                                state = com.android.xiu.widget.app.main.FlowGuard.stateOf(com.android.xiu.widget.app.main.FlowGuard.nextToken());
                                                                heldClass = selfClass;
                                                                continue;
                                                            }
                                                            heldClass = selfClass;
                                                            state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowTable.nextToken());
                                                            continue;
                                                        // Counters.count is set to 42 only when
                                                        // StringConstants.gauge() is non-negative. Otherwise
                                                        // the state comes from StringConstants.loopToken()
                                                        // through the same Predicates.stateOf.
                                                        case 1746882:
                                                            if (StringConstants.gauge() >= 0) {
                                                                BrileRiaMod0.Counters.count = 42;
                                                                state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowTable.backToken());
                                                                continue;
                                                            }
                                                            predicateKey = StringConstants.loopToken();
                                                            state = BrileRiaMod0.Predicates.stateOf(predicateKey);
                                                            continue;
                                                        // Six state values share this body. A non-negative
                                                        // FlowGuard.beat() pulses FlowGuard and leaves
                                                        // through viaFallbackKey with FlowGuard.backToken().
                                                        // A negative one resolves FlowTable.loopToken() with
                                                        // StringConstants.stateOf instead.
                                                        case 1747747:
                                                        case 1747772:
                                                        case 1748764:
                                                        case 1749857:
                                                        case 1751656:
                                                        case 1752616:
                                                            if (com.android.xiu.widget.app.main.FlowGuard.beat() >= 0) {
                                                                com.android.xiu.widget.app.main.FlowGuard.pulse();
                                                                fallbackKey = com.android.xiu.widget.app.main.FlowGuard.backToken();
                                                                break viaFallbackKey;
                                                            }
                                                            state = StringConstants.stateOf(com.android.xiu.widget.app.main.FlowTable.loopToken());
                                                            continue;
                                                        // Registers currentClass with FlowGuard under the
                                                        // literal 1. It then stores beat() % drift() in
                                                        // remainder for state 1752642; a zero drift() throws
                                                        // ArithmeticException before the branch is reached.
                                                        // Flags.level becomes 54 only on the non-negative
                                                        // branch.
                                                        case 1747749:
                                                            com.android.xiu.widget.app.main.FlowGuard.register(1, currentClass);
                                                            remainder = BrileRiaMod0.Predicates.beat()
                                                                    % BrileRiaMod0.Predicates.drift();
                                                            if (StringConstants.gauge() >= 0) {
                                                                BrileRiaMod0.Flags.level = 54;
                                                                predicateKey = com.android.xiu.widget.app.main.FlowGuard.exitToken();
                                                                state = BrileRiaMod0.Predicates.stateOf(predicateKey);
                                                                continue;
                                                            }
                                                            altKey = com.android.xiu.widget.app.main.FlowGuard.loopToken();
                                                            state = StringConstants.stateOf(altKey);
                                                            continue;
                                                        // Only jumps to the branchStep tail.
                                                        case 1747781:
                                                            break branchStep;
                                                        // right XORs pulse() with (mask ^ 0x1c42). The test
                                                        // value left & right | left ^ right is left | right,
                                                        // which is at most zero only when either operand is
                                                        // negative or both are zero, because OR keeps the
                                                        // sign bit from either side. Both branches copy
                                                        // startKey into chosenKey; Marks.mark is set to 69
                                                        // only on the first.
                                                        case 1747808:
                                                            {
                                                                int left = com.android.xiu.widget.app.main.FlowTable.gauge();
                                                                int right = BrileRiaMod0.Predicates.pulse()
                                                                        ^ (StringConstants.mask ^ 0x1c42);
                                                                if ((left & right | left ^ right) <= 0) {
                                                                    Marks.mark = 69;
                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateOf(com.android.xiu.widget.app.main.FlowTable.exitToken());
                                                                    chosenKey = startKey;
                                                                    continue;
                                                                }
                                                                // The +32/-32 and +17/-17 pairs cancel, so the state
                                                                // is FlowGuard.gauge() - StringConstants.gauge() +
                                                                // 1749222. For example, gauges of 10 and 4 give
                                                                // 1749228.
                                                                state = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                        + 32 - StringConstants.gauge() - 32 + 17 + 1749222 - 17;
                                                                chosenKey = startKey;
                                                                continue;
                                                            }
                                                        // Latches.latch is set to 20 before the test. XOR
                                                        // binds tighter than OR, so the divisor is
                                                        // FlowGuard.gauge() | (StringConstants.mask ^
                                                        // 0x22f6), and a zero divisor throws
                                                        // ArithmeticException. The other branch is 2506686
                                                        // plus the product of the two gauges, because
                                                        // subtracting (0 - p) adds p.
                                                        case 1747841:
                                                            BrileRiaMod0.hidden.Latches.latch = 20;
                                                            if (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                    / (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                    | StringConstants.mask ^ 0x22f6) <= 0) {
                                                                com.android.xiu.widget.app.main.FlowGuard.pulse();
                                                                state = BrileRiaMod0.Predicates.stateOf(BrileRiaMod0.Predicates.nextToken());
                                                                continue;
                                                            }
                                                            state = 2506686 - (0 - BrileRiaMod0.Predicates.gauge()
                                                                    * com.android.xiu.widget.app.main.FlowTable.gauge());
                                                            continue;
                                                        // Counters.count becomes 37 on the non-positive
                                                        // branch. The other branch computes 1670422 +
                                                        // pulse() * gauge(), and the multiply wraps on
                                                        // overflow.
                                                        case 1747936:
                                                            if (com.android.xiu.widget.app.main.FlowTable.gauge() <= 0) {
                                                                BrileRiaMod0.Counters.count = 37;
                                                                state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowTable.nextToken());
                                                                continue;
                                                            }
                                                            state = 1670422 - (0
                                                                    - BrileRiaMod0.Predicates.pulse() * StringConstants.gauge());
                                                            continue;
                                                        // Jumps to the fallbackStep tail with no other
                                                        // effect.
                                                        case 1748609:
                                                            break fallbackStep;
                                                        // Jumps to the upStep tail, which supplies
                                                        // FlowTable.upToken() as constantKey.
                                                        case 1748673:
                                                            break upStep;
                                                        // A plain break leaves only the state switch and
                                                        // lands on the FlowGuard.drift() test right after
                                                        // it. State 1753633 reaches the same place when
                                                        // Predicates.level() is positive.
                                                        case 1748832:
                                                            break;
                                                        // right multiplies StringConstants.gauge() by (seed
                                                        // ^ 0xffffe629), and the test uses left ^ right,
                                                        // written in and-not form. In the fallback the -27
                                                        // and +27 cancel, leaving the product of the two
                                                        // gauges plus 2020713, with the multiply wrapping on
                                                        // overflow.
                                                        case 1749575:
                                                            {
                                                                int left = StringConstants.gauge();
                                                                int right = StringConstants.gauge()
                                                                        * (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                        ^ 0xffffe629);
                                                                if ((left & ~right | ~left & right) <= 0) {
                                                                    com.android.xiu.widget.app.main.FlowGuard.drift();
                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateOf(com.android.xiu.widget.app.main.FlowGuard.retryToken());
                                                                    continue;
                                                                }
                                                                state = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                        * com.android.xiu.widget.app.main.FlowTable.gauge()
                                                                        - 27 + 2020713 + 27;
                                                                continue;
                                                            }
                                                        // A non-positive FlowTable.gauge() resolves the next
                                                        // state directly. Otherwise FlowGuard.exitToken()
                                                        // goes through the viaGuardKey tail, which resolves
                                                        // it with FlowGuard.stateIndex.
                                                        case 1749672:
                                                            if (com.android.xiu.widget.app.main.FlowTable.gauge() <= 0) {
                                                                state = com.android.xiu.widget.app.main.FlowGuard.stateIndex(BrileRiaMod0.Predicates.backToken());
                                                                continue;
                                                            }
                                                            guardKey = com.android.xiu.widget.app.main.FlowGuard.exitToken();
                                                            break viaGuardKey;
                                                        // Both branches copy secondSelector into selector,
                                                        // so the next visit to state 1746786 routes on the
                                                        // key that was turned into a number at state
                                                        // 1750691. StringConstants.touch() runs only when
                                                        // FlowGuard.beat() is non-negative.
                                                        case 1749856:
                                                            if (com.android.xiu.widget.app.main.FlowGuard.beat() >= 0) {
                                                                StringConstants.touch();
                                                                state = StringConstants.stateOf(BrileRiaMod0.Predicates.skipToken());
                                                                selector = secondSelector;
                                                                continue;
                                                            }
                                                            switchKey = StringConstants.exitToken();
                                                            selector = secondSelector;
                                                            state = StringConstants.stateOf(switchKey);
                                                            continue;
                                                        // StringDecoder.shift is set to 26 on the
                                                        // non-negative drift() branch. The other branch is
                                                        // 1751764 + (left ^ right), because subtracting the
                                                        // negation adds it and the and-not form is XOR.
                                                        case 1750537:
                                                            {
                                                                if (com.android.xiu.widget.app.main.FlowGuard.drift()
                                                                        >= 0) {
                                                                    StringDecoder.shift = 26;
                                                                    state = com.android.xiu.widget.app.main.FlowGuard.stateOf(StringConstants.retryToken());
                                                                    continue;
                                                                }
                                                                int left = BrileRiaMod0.Predicates.gauge();
                                                                int right = com.android.xiu.widget.app.main.FlowTable.gauge();
                                                                state = 1751764 - (0 - (left & ~right | ~left & right));
                                                                continue;
                                                            }
                                                        // Turns chosenKey into secondSelector before any
                                                        // test, so the value is fixed even on the first
                                                        // branch. Both branches copy pendingClass into
                                                        // currentClass. The else branch computes left ^
                                                        // right and then XORs it with 0x1ab059.
                                                        case 1750691:
                                                            {
                                                                secondSelector = BrileRiaMod0.Predicates.stateIndex(chosenKey);
                                                                if (com.android.xiu.widget.app.main.FlowGuard.pulse()
                                                                        <= 0) {
                                                                    BrileRiaMod0.Flags.level = 79;
                                                                    state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowGuard.startToken());
                                                                    currentClass = pendingClass;
                                                                    continue;
                                                                }
                                                                int left = BrileRiaMod0.Predicates.gauge();
                                                                int right = BrileRiaMod0.Predicates.pulse();
                                                                int mixed = left & ~right | ~left & right;
                                                                currentClass = pendingClass;
                                                                state = mixed & ~0x1ab059 | ~mixed & 0x1ab059;
                                                                continue;
                                                            }
                                                        // The +28 and -28 cancel, and division binds before
                                                        // subtraction, so the test is gauge() - gauge() /
                                                        // (seed ^ 0xffffe441) >= 0. Both branches copy
                                                        // firstSelector into selector before the next
                                                        // lookup.
                                                        case 1750783:
                                                            if (com.android.xiu.widget.app.main.FlowGuard.gauge() + 28
                                                                    - com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                    / (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                    ^ 0xffffe441) - 28 >= 0) {
                                                                state = com.android.xiu.widget.app.main.FlowGuard.stateIndex(BrileRiaMod0.Predicates.loopToken());
                                                                selector = firstSelector;
                                                                continue;
                                                            }
                                                            predicateKey = BrileRiaMod0.Predicates.loopToken();
                                                            selector = firstSelector;
                                                            state = BrileRiaMod0.Predicates.stateOf(predicateKey);
                                                            continue;
                                                        // Three state values share this body. right is
                                                        // StringConstants.gauge() % (mask ^ 0x224a). If left
                                                        // ^ right is not positive, Counters.count becomes 10
                                                        // and the viaConstantKey tail resolves
                                                        // FlowGuard.resumeToken(). Otherwise the state is
                                                        // (gauge ^ pulse) + 1749866, because 0 - (0 - x - k)
                                                        // equals x + k.
                                                        case 1751556:
                                                        case 1754601:
                                                        case 1754631:
                                                            {
                                                                int left = BrileRiaMod0.Predicates.pulse();
                                                                int right = StringConstants.gauge() % (StringConstants.mask ^ 0x224a);
                                                                if ((left & ~right | ~left & right) <= 0) {
                                                                    BrileRiaMod0.Counters.count = 10;
                                                                    constantKey = com.android.xiu.widget.app.main.FlowGuard.resumeToken();
                                                                    break viaConstantKey;
                                                                }
                                                                int mixed = BrileRiaMod0.Predicates.gauge();
                                                                int other = BrileRiaMod0.Predicates.pulse();
                                                                state = 0 - (0 - (mixed & ~other | ~mixed & other) - 1749866);
                                                                continue;
                                                            }
                                                        // Copies thirdSelector into selector. pulse() is
                                                        // called twice and the two results are multiplied;
                                                        // subtracting -42229 adds it, so results of 3 and 3
                                                        // give 42238.
                                                        case 1751563:
                                                            state = BrileRiaMod0.Predicates.pulse()
                                                                    * BrileRiaMod0.Predicates.pulse() - -42229;
                                                            selector = thirdSelector;
                                                            continue;
                                                        // Both branches copy backKey into chosenKey. The
                                                        // test left | right >= 0 holds only when both are
                                                        // non-negative; right is pulse() | (mask ^ 0x1a9b).
                                                        // The fallback adds two FlowGuard.gauge() results
                                                        // (the ±13 cancel), and the state is ~(mixed ^
                                                        // 0x1ab458).
                                                        case 1751592:
                                                            {
                                                                int left = BrileRiaMod0.Predicates.pulse();
                                                                int right = BrileRiaMod0.Predicates.pulse()
                                                                        | StringConstants.mask ^ 0x1a9b;
                                                                if ((left & right | left ^ right) >= 0) {
                                                                    altKey = com.android.xiu.widget.app.main.FlowTable.retryToken();
                                                                    chosenKey = backKey;
                                                                    state = StringConstants.stateOf(altKey);
                                                                    continue;
                                                                }
                                                                int mixed = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                        + 13
                                                                        + com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                        - 13;
                                                                chosenKey = backKey;
                                                                state = mixed & 0x1ab458 | ~mixed & ~0x1ab458;
                                                                continue;
                                                            }
                                                        // Jumps to the probeStep tail.
                                                        case 1751594:
                                                            break probeStep;
                                                        // Jumps to the entryStep tail.
                                                        case 1751679:
                                                            break entryStep;
                                                        // Sets startKey for later use at state 1747808, and
                                                        // stages currentClass into pendingClass on both
                                                        // branches. Markers.marker becomes 31 only when
                                                        // FlowTable.pulse() is non-negative.
                                                        case 1752490:
                                                            startKey = com.android.xiu.widget.app.main.FlowTable.startToken();
                                                            if (com.android.xiu.widget.app.main.FlowTable.pulse() >= 0) {
                                                                BrileRiaMod0.Markers.marker = 31;
                                                                state = com.android.xiu.widget.app.main.FlowTable.stateOf(com.android.xiu.widget.app.main.FlowTable.resumeToken());
                                                                pendingClass = currentClass;
                                                                continue;
                                                            }
                                                            pendingClass = currentClass;
                                                            state = com.android.xiu.widget.app.main.FlowTable.stateOf(com.android.xiu.widget.app.main.FlowGuard.retryToken());
                                                            continue;
                                                        // Stores drift() in driftValue and left | right (the
                                                        // and/xor form is OR) in mixValue, for the test at
                                                        // state 1755591. Markers.marker is set to 8 when
                                                        // FlowGuard.drift() is non-negative without changing
                                                        // the path: the next state always comes from
                                                        // StringConstants.resumeToken().
                                                        case 1752551:
                                                            {
                                                                driftValue = BrileRiaMod0.Predicates.drift();
                                                                int left = BrileRiaMod0.Predicates.count();
                                                                int right = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                        ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                        ^ 0xfffff947);
                                                                mixValue = left & right | right ^ left;
                                                                if (com.android.xiu.widget.app.main.FlowGuard.drift()
                                                                        >= 0) {
                                                                    BrileRiaMod0.Markers.marker = 8;
                                                                }
                                                                state = BrileRiaMod0.Predicates.stateOf(StringConstants.resumeToken());
                                                                continue;
                                                            }
                                                        // The only state that leaves the dispatch loop
                                                        // normally, and so completes class initialization.
                                                        case 1752585:
                                                            break dispatch;
                                                        // Builds selector from remainder with bit algebra. a
                                                        // & (C ^ a) keeps the bits of a where C is 0, so
                                                        // right is left & ~0x1aa72a. Where C is 1, ~r ^ 1 is
                                                        // r, so mixed is remainder & 0x1aa72a. The last line
                                                        // is mixed | right. The result takes its bits inside
                                                        // 0x1aa72a straight from remainder and the rest from
                                                        // seed ^ 0x17a ^ remainder.
                                                        case 1752642:
                                                            {
                                                                int left = com.android.xiu.widget.app.main.FlowGuard.seed
                                                                        ^ 0x17a ^ remainder;
                                                                int right = left & (0x1aa72a ^ left);
                                                                int mixed = 0x1aa72a & (~remainder ^ 0x1aa72a);
                                                                selector = mixed ^ right | right & mixed;
                                                                if (com.android.xiu.widget.app.main.FlowGuard.beat()
                                                                        >= 0) {
                                                                    BrileRiaMod0.Counters.count = 26;
                                                                    state = com.android.xiu.widget.app.main.FlowGuard.stateOf(com.android.xiu.widget.app.main.FlowGuard.loopToken());
                                                                    continue;
                                                                }
                                                                state = com.android.xiu.widget.app.main.FlowGuard.stateOf(com.android.xiu.widget.app.main.FlowTable.skipToken());
                                                                continue;
                                                            }
                                                        // Sets chosenKey to StringConstants.startToken()
                                                        // before the test. The modulus divisor is pulse() |
                                                        // (seed ^ 0xffffddcc), and zero throws
                                                        // ArithmeticException. The fallback state is (pulse
                                                        // | gauge) + 1754439.
                                                        case 1752702:
                                                            {
                                                                chosenKey = StringConstants.startToken();
                                                                if (BrileRiaMod0.Predicates.gauge()
                                                                        % (BrileRiaMod0.Predicates.pulse()
                                                                        | com.android.xiu.widget.app.main.FlowGuard.seed
                                                                        ^ 0xffffddcc) >= 0) {
                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateOf(com.android.xiu.widget.app.main.FlowGuard.rightToken());
                                                                    continue;
                                                                }
                                                                int left = BrileRiaMod0.Predicates.pulse();
                                                                int right = com.android.xiu.widget.app.main.FlowGuard.gauge();
                                                                state = (left & right | left ^ right) - -1754439;
                                                                continue;
                                                            }
                                                        // By the rule a & (~b ^ a) == a & b, right is left &
                                                        // mixValue and other is mixed & driftValue. When
                                                        // right | other is positive the if is skipped, and
                                                        // because there is no break, execution falls
                                                        // straight into case 1753511.
                                                        case 1755591:
                                                            {
                                                                int left = BrileRiaMod0.Predicates.salt ^ 0x1b2 ^ driftValue;
                                                                int right = left & (~mixValue ^ left);
                                                                int mixed = com.android.xiu.widget.app.main.FlowGuard.seed
                                                                        ^ 0x17a ^ mixValue;
                                                                int other = mixed & (~driftValue ^ mixed);
                                                                if ((right & other | right ^ other) <= 0) {
                                                                    // FlowDispatcher.route is set to 9 before the inner
                                                                    // test. The inner divisor is FlowGuard.gauge() %
                                                                    // (FlowTable.seed ^ 0xffffe6ca); a zero there, or as
                                                                    // the final divisor, throws. The fallback state is
                                                                    // ~(spread ^ 0x1abebb), where spread is
                                                                    // Predicates.gauge() % StringConstants.gauge().
                                                                    FlowDispatcher.route = 9;
                                                                    if (BrileRiaMod0.Predicates.gauge()
                                                                            / (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                            % (com.android.xiu.widget.app.main.FlowTable.seed
                                                                            ^ 0xffffe6ca)) <= 0) {
                                                                        BrileRiaMod0.Markers.marker = 34;
                                                                        switchKey = com.android.xiu.widget.app.main.FlowGuard.skipToken();
                                                                        state = StringConstants.stateOf(switchKey);
                                                                        continue;
                                                                    }
                                                                    int spread = BrileRiaMod0.Predicates.gauge()
                                                                            % StringConstants.gauge();
                                                                    state = spread & 0x1abebb | ~spread & ~0x1abebb;
                                                                    continue;
                                                                }
                                                            }
                                                        // Entered directly or by falling through from state
                                                        // 1755591. right divides pulse() by (FlowTable.seed
                                                        // ^ 0xfffff8eb). In the fallback the ±21 and ±1
                                                        // pairs cancel, leaving FlowGuard.gauge() -
                                                        // Predicates.gauge() + 1751939.
                                                        case 1753511:
                                                            {
                                                                int left = com.android.xiu.widget.app.main.FlowTable.gauge();
                                                                int right = BrileRiaMod0.Predicates.pulse()
                                                                        / (com.android.xiu.widget.app.main.FlowTable.seed
                                                                        ^ 0xfffff8eb);
                                                                if ((left & right | left ^ right) <= 0) {
                                                                    StringConstants.touch();
                                                                    state = StringConstants.stateOf(com.android.xiu.widget.app.main.FlowGuard.jumpToken());
                                                                    continue;
                                                                }
                                                                state = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                        - 21 - BrileRiaMod0.Predicates.gauge() + 21 + 1
                                                                        + 1751939 - 1;
                                                                continue;
                                                            }
                                                        // Stores the class literal; evaluating
                                                        // LoadCallbackImpl.class inside its own initializer
                                                        // does not start initialization again. With a
                                                        // positive Predicates.level(), the plain break leads
                                                        // to the shared FlowGuard.drift() tail. Otherwise a
                                                        // ternary picks which class's stateOf resolves
                                                        // Predicates.exitToken(); Java evaluates only the
                                                        // chosen operand.
                                                        case 1753633:
                                                            selfClass = LoadCallbackImpl.class;
                                                            if (BrileRiaMod0.Predicates.level() <= 0) {
                                                                state = BrileRiaMod0.Predicates.gauge()
                                                                        / (BrileRiaMod0.Predicates.pulse()
                                                                        | StringConstants.mask ^ 0xffffdea8) <= 0
                                                                        ? BrileRiaMod0.Predicates.stateOf(BrileRiaMod0.Predicates.exitToken())
                                                                        : com.android.xiu.widget.app.main.FlowGuard.stateOf(BrileRiaMod0.Predicates.exitToken());
                                                                continue;
                                                            }
                                                            break;
                                                        // FlowTable.pulse() is still called even though the
                                                        // branch body is empty. currentClass is cleared, so
                                                        // a later register call at state 56388 or 1747749
                                                        // receives null unless state 1750691 or 1754655
                                                        // reloads it first.
                                                        case 1754382:
                                                            if (com.android.xiu.widget.app.main.FlowTable.pulse() >= 0) {}
                                                            state = com.android.xiu.widget.app.main.FlowTable.stateOf(com.android.xiu.widget.app.main.FlowTable.loopToken());
                                                            currentClass = null;
                                                            continue;
                                                        // Stages currentClass into pendingClass on both
                                                        // branches. The branches differ only in which class
                                                        // resolves the next state and which token it gets.
                                                        case 1754406:
                                                            if (BrileRiaMod0.Predicates.pulse() >= 0) {
                                                                state = com.android.xiu.widget.app.main.FlowGuard.stateIndex(com.android.xiu.widget.app.main.FlowTable.jumpToken());
                                                                pendingClass = currentClass;
                                                                continue;
                                                            }
                                                            pendingClass = currentClass;
                                                            state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowTable.backToken());
                                                            continue;
                                                        // A non-positive FlowTable.gauge() leaves through
                                                        // viaTableKey with FlowGuard.leftToken(). Otherwise
                                                        // FlowGuard.stateIndex resolves
                                                        // FlowGuard.entryToken() directly.
                                                        case 1754502:
                                                            if (com.android.xiu.widget.app.main.FlowTable.gauge() <= 0) {
                                                                tableKey = com.android.xiu.widget.app.main.FlowGuard.leftToken();
                                                                break viaTableKey;
                                                            }
                                                            state = com.android.xiu.widget.app.main.FlowGuard.stateIndex(com.android.xiu.widget.app.main.FlowGuard.entryToken());
                                                            continue;
                                                        // Records thirdSelector for state 1751563 and moves
                                                        // heldClass into currentClass. The nested
                                                        // subtractions work out to 1752530 + pulse() +
                                                        // gauge(): 0 - p - g is negated, negated again, then
                                                        // subtracted from the constant. For example, p 2 and
                                                        // g 5 give 1752537.
                                                        case 1754655:
                                                            thirdSelector = com.android.xiu.widget.app.main.FlowTable.stateHash(BrileRiaMod0.Predicates.retryToken());
                                                            state = 1752530 - (0 - (0 - (0 - BrileRiaMod0.Predicates.pulse()
                                                                    - BrileRiaMod0.Predicates.gauge())));
                                                            currentClass = heldClass;
                                                            continue;
                                                        // firstSelector is fixed here for state 1750783. The
                                                        // -24 and +24 cancel, leaving gauge() + pulse() %
                                                        // (mask ^ 0xfffff3e1). Flags.level becomes 67 on the
                                                        // non-negative branch; the other branch computes
                                                        // (gauge | pulse) + 1750902.
                                                        case 1755336:
                                                            {
                                                                firstSelector = BrileRiaMod0.Predicates.stateCode(com.android.xiu.widget.app.main.FlowTable.startToken());
                                                                if (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                        - 24 + BrileRiaMod0.Predicates.pulse()
                                                                        % (StringConstants.mask ^ 0xfffff3e1) + 24 >= 0) {
                                                                    BrileRiaMod0.Flags.level = 67;
                                                                    state = BrileRiaMod0.Predicates.stateOf(StringConstants.skipToken());
                                                                    continue;
                                                                }
                                                                int left = com.android.xiu.widget.app.main.FlowTable.gauge();
                                                                int right = BrileRiaMod0.Predicates.pulse();
                                                                state = (left & right | left ^ right) + 1750923 - 21;
                                                                continue;
                                                            }
                                                        // Same computation as selector value 1750570: the
                                                        // product of two gauges XOR 0x12d729, with the
                                                        // multiply wrapping on overflow.
                                                        case 1755376:
                                                            product = BrileRiaMod0.Predicates.gauge() * StringConstants.gauge();
                                                            state = product & ~0x12d729 | ~product & 0x12d729;
                                                            continue;
                                                        // fourthSelector is written only when span() *
                                                        // (drift() * (gauge ^ Seeds.seed ^ 0xdf5)) is
                                                        // non-negative. A negative product skips it and
                                                        // jumps to the branchStep tail. In the inner test
                                                        // the ±13 cancel.
                                                        case 1755406:
                                                            if (BrileRiaMod0.Predicates.span()
                                                                    * (BrileRiaMod0.Predicates.drift()
                                                                    * (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                    ^ (BrileRiaMod0.hidden.Seeds.seed ^ 0xdf5))) >= 0) {
                                                                fourthSelector = com.android.xiu.widget.app.main.FlowTable.stateIndex(StringConstants.jumpToken());
                                                                if (BrileRiaMod0.Predicates.gauge() + 13
                                                                        + (StringConstants.gauge() | StringConstants.mask ^ 0xffffe01f)
                                                                        - 13 >= 0) {
                                                                    state = com.android.xiu.widget.app.main.FlowGuard.stateIndex(com.android.xiu.widget.app.main.FlowGuard.upToken());
                                                                    continue;
                                                                }
                                                                state = com.android.xiu.widget.app.main.FlowGuard.stateOf(StringConstants.retryToken());
                                                                continue;
                                                            }
                                                            break branchStep;
                                                        // Copies fourthSelector into selector on both
                                                        // branches. The fallback takes
                                                        // StringConstants.gauge() % FlowTable.gauge(), which
                                                        // throws ArithmeticException on a zero divisor, and
                                                        // sets state to ~(left ^ 0x1aa969).
                                                        case 1755435:
                                                            {
                                                                if (com.android.xiu.widget.app.main.FlowGuard.beat()
                                                                        >= 0) {
                                                                    state = com.android.xiu.widget.app.main.FlowGuard.stateOf(StringConstants.leftToken());
                                                                    selector = fourthSelector;
                                                                    continue;
                                                                }
                                                                int left = StringConstants.gauge()
                                                                        % com.android.xiu.widget.app.main.FlowTable.gauge();
                                                                selector = fourthSelector;
                                                                state = left & 0x1aa969 | ~left & ~0x1aa969;
                                                                continue;
                                                            }
                                                        // An unmatched state is left as it is and dispatched
                                                        // again on the next pass, with no variable changed.
                                                        default:
                                                            continue;
                                                    }
                                                    // Shared tail for a plain break out of the state
                                                    // switch, from states 1748832 and 1753633. A
                                                    // non-negative FlowGuard.drift() resolves
                                                    // Predicates.startToken(). Otherwise the state is
                                                    // (pulse | gauge) + 1746841, after the ±24 cancel.
                                                    if (com.android.xiu.widget.app.main.FlowGuard.drift() >= 0) {
                                                        state = StringConstants.stateOf(BrileRiaMod0.Predicates.startToken());
                                                        continue;
                                                    }
                                                    int left = BrileRiaMod0.Predicates.pulse();
                                                    int right = com.android.xiu.widget.app.main.FlowTable.gauge();
                                                    state = (left & right | left ^ right) + 24 + 1746841 - 24;
                                                    continue;
                                                }
                                                // branchStep tail. The sign of gauge() * pulse() *
                                                // (seed ^ 0x2366), with wrapping multiplies, decides
                                                // the next state. Non-negative resolves
                                                // Predicates.resumeToken(); negative gives
                                                // FlowTable.gauge() % StringConstants.gauge() +
                                                // 1754409, after the ±11 cancel.
                                                state = BrileRiaMod0.Predicates.gauge() * (BrileRiaMod0.Predicates.pulse()
                                                        * (com.android.xiu.widget.app.main.FlowGuard.seed ^ 0x2366))
                                                        >= 0
                                                        ? com.android.xiu.widget.app.main.FlowTable.stateOf(BrileRiaMod0.Predicates.resumeToken())
                                                        : com.android.xiu.widget.app.main.FlowTable.gauge() % StringConstants.gauge()
                                                        + 11 + 1754409 - 11;
                                                continue;
                                            }
                                            // fallbackStep tail. A non-positive remainder sets
                                            // Flags.level to 9 and resolves FlowGuard.downToken().
                                            // Otherwise control leaves the block with fallbackKey
                                            // set to FlowGuard.nameToken(). The modulus throws
                                            // when its divisor is zero.
                                            if (com.android.xiu.widget.app.main.FlowTable.gauge()
                                                    % (com.android.xiu.widget.app.main.FlowTable.gauge()
                                                    + (BrileRiaMod0.hidden.Seeds.seed ^ 0xffffff85)) <= 0) {
                                                BrileRiaMod0.Flags.level = 9;
                                                state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowGuard.downToken());
                                                continue;
                                            }
                                            fallbackKey = com.android.xiu.widget.app.main.FlowGuard.nameToken();
                                        }
                                        // Reached by viaFallbackKey breaks and by the fallbackStep
                                        // tail. Every path that gets here has assigned
                                        // fallbackKey, as Java's definite-assignment rule
                                        // requires.
                                        state = StringConstants.stateOf(fallbackKey);
                                        continue;
                                    }
                                    // upStep tail: supplies the default constantKey before the
                                    // shared lookup.
                                    constantKey = com.android.xiu.widget.app.main.FlowTable.upToken();
                                }
                                // viaConstantKey tail. Whichever path supplied constantKey,
                                // StringConstants.stateOf turns it into the next state.
                                state = StringConstants.stateOf(constantKey);
                                continue;
                            }
                            // probeStep tail. A non-negative Predicates.gauge() calls
                            // FlowGuard.beat(), drops its result and resolves
                            // FlowTable.leftToken(). Otherwise the state is (FlowTable.gauge ^
                            // FlowGuard.gauge) + 57069.
                            if (BrileRiaMod0.Predicates.gauge() >= 0) {
                                com.android.xiu.widget.app.main.FlowGuard.beat();
                                state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowTable.leftToken());
                                continue;
                            }
                            int left = com.android.xiu.widget.app.main.FlowTable.gauge();
                            int right = com.android.xiu.widget.app.main.FlowGuard.gauge();
                            state = (left & ~right | ~left & right) - -57069;
                            continue;
                        }
                        // entryStep tail. The test is left ^ right, with right = gauge() ^ (mask ^
                        // 0x14f1). A non-negative result sets Counters.count to 16 and leaves
                        // through viaGuardKey with FlowGuard.holdToken(); otherwise tableKey gets
                        // Predicates.entryToken().
                        int left = StringConstants.gauge();
                        int right = StringConstants.gauge() ^ (StringConstants.mask ^ 0x14f1);
                        if ((left & ~right | ~left & right) >= 0) {
                            BrileRiaMod0.Counters.count = 16;
                            guardKey = com.android.xiu.widget.app.main.FlowGuard.holdToken();
                            break viaGuardKey;
                        }
                        tableKey = BrileRiaMod0.Predicates.entryToken();
                    }
                    // viaTableKey tail, reached with tableKey set by state 1754502 or by the
                    // entryStep tail.
                    state = com.android.xiu.widget.app.main.FlowTable.stateOf(tableKey);
                    continue;
                }
                // restartStep tail. StringDecoder.shift is set to 47 only on the non-negative
                // pulse() branch. The other branch gives FlowTable.gauge() * Predicates.pulse() +
                // 1860257, with the multiply wrapping.
                if (com.android.xiu.widget.app.main.FlowTable.pulse() >= 0) {
                    StringDecoder.shift = 47;
                    state = BrileRiaMod0.Predicates.stateOf(com.android.xiu.widget.app.main.FlowTable.rightToken());
                    continue;
                }
                state = 0 - (0 - com.android.xiu.widget.app.main.FlowTable.gauge() * BrileRiaMod0.Predicates.pulse() - 1860257);
                continue;
            }
            // viaGuardKey tail, reached with guardKey set by state 56388, by state 1749672, or by
            // the entryStep tail.
            state = com.android.xiu.widget.app.main.FlowGuard.stateIndex(guardKey);
        }
    }

    /**
     * Stores the Mod, then runs a second state machine. Unlike the static loop, this one has no
     * label on its while: the only normal exit is the return in state 1755616. break finalStep
     * only reaches a tail that picks another state.
     */
    LoadCallbackImpl(Mod mod) {
        // A final field must be assigned exactly once on every constructor path. Doing it first
        // means the loop below, which never writes owner, cannot leave it unset.
        owner = mod;
        // failKey and failState are set together at state 1754629. failState later becomes
        // selector at state 1750563. failKey moves into savedKey at 1754539, and from there into
        // pickedKey at 1750726.
        String failKey = null;
        int failState = 0;
        String savedKey = null;
        String pickedKey = null;
        // weight is computed at state 1752646 and copied into product at state 1754531.
        int weight = 0;
        double amount = 0.0;
        // baseLevel and offset are produced together at state 1750627 and read only by the bit
        // test at state 1755620.
        int baseLevel = 0;
        int offset = 0;
        // holdState is Predicates.stateHash(joinKey), set at state 1755620 and copied into
        // selector at state 1752610.
        int holdState = 0;
        // pendingState is 1810545 once state 1754507 has run. State 56537 copies it into carried.
        int pendingState = 0;
        // product and carried feed the selector computation at state 1750721. product comes from
        // height() * count() at state 1754507 or from weight at 1754531. carried comes from
        // pendingState at 56537 or from the literal 1751134 at 1752646.
        int product = 0;
        int carried = 0;
        // decodedKey holds StringConstants.decode(FlowGuard.source()) from state 1752704. From
        // there it reaches lastKey at 1752704, resumeKey at 1749823, and currentKey at 1749733.
        String decodedKey = null;
        // heldKey comes from lastKey at state 1754533 or from recordKey at 1752738, and is copied
        // into recordKey at 1749610.
        String heldKey = null;
        String resumeKey = null;
        String currentKey = null;
        // selector is reassigned at states 1748736, 1748827, 1749610, 1750563, 1750721, 1751592
        // and 1752610, and is read only by the switch in state 1754413. A listed value leads to a
        // labeled tail; any other value goes to the tail right after the state switch.
        int selector = 0;
        // recordKey is the value FlowTable.record receives at state 1750627. State 1746811 resets
        // it to null, and states 1748827 and 1749610 refill it from currentKey or heldKey.
        String recordKey = null;
        // The first state is looked up from Predicates.jumpToken() through FlowTable.stateCode
        // rather than written as a literal, so which case runs first depends on that lookup.
        int state = com.android.xiu.widget.app.main.FlowTable.stateCode(BrileRiaMod0.Predicates.jumpToken());
        // stateKey is turned into selector by FlowTable.stateKey at state 1748827. It is loaded
        // from nameKey at 1746815 or from joinKey at 1749823. nameKey itself is set only at
        // 1749725.
        String stateKey = null;
        String nameKey = null;
        // lastKey holds decodedKey after a non-zero test at state 1752704. joinKey is
        // FlowTable.nameToken() from state 1749794, and also seeds holdState at 1755620.
        String lastKey = null;
        String joinKey = null;
        // Flattened control flow: each state value selects the next step.
        while (true) {
            // A break to finalStep comes from state 56321, or from state 1755620 when its test is
            // positive. It reaches the outermost tail, which picks a state from
            // StringConstants.pulse().
            finalStep: {
                // A break to restartStep comes from state 56536 or selector value 1749666, and
                // reaches the FlowTable.beat() test after this block.
                restartStep: {
                    String codeKey;
                    // States 1748736 and 1750726 break here with codeKey already set. The
                    // entryStep tail reaches the same lookup with StringConstants.pinToken().
                    viaCodeKey: {
                        // A break to entryStep comes from state 1747871 when level() is positive,
                        // or from state 1750632.
                        entryStep: {
                            String indexKey;
                            // State 1754507 breaks here with FlowGuard.doneToken(). The holdStep
                            // tail reaches the same lookup with Predicates.passToken().
                            viaIndexKey: {
                                // A break to holdStep comes from state 1748826 or selector value
                                // 1751651.
                                holdStep: {
                                    String tableKey;
                                    String slotKey;
                                    // A break to upStep comes from state 1749606, or from state
                                    // 1752460 when width() is positive.
                                    upStep: {
                                        String stepKey;
                                        // State 1750721 breaks here with FlowGuard.markToken().
                                        // The fallbackStep tail reaches the same lookup with
                                        // FlowGuard.endToken().
                                        viaStateKey: {
                                            // A break to fallbackStep comes from state 1750749, or
                                            // from state 1752704 when its quotient is zero.
                                            fallbackStep: {
                                                String branchKey;
                                                // A break to branchStep comes from state 1751616 or
                                                // selector value 1753516.
                                                branchStep: {
                                                    String hashKey;
                                                    // State 1754539 breaks here with
                                                    // FlowTable.openToken(). The tagStep tail reaches
                                                    // the same lookup with markToken or tagToken.
                                                    viaHashKey: {
                                                        // A break to tagStep comes from state 1752609 or
                                                        // selector value 1755462.
                                                        tagStep: {
                                                            // A break to probeStep comes from states 1753669 and
                                                            // 1752738 (when FlowGuard.span() is negative), or
                                                            // from selector value 1754441.
                                                            probeStep: {
                                                                // A break to waitStep comes from state 1754661, or
                                                                // from state 1752738 when FlowGuard.span() is
                                                                // non-negative and its large sum is positive.
                                                                waitStep: {
                                                                    String forkKey;
                                                                    // State 1753572 breaks here with
                                                                    // Predicates.doneToken(). The forkStep tail reaches
                                                                    // the same lookup with FlowTable.joinToken().
                                                                    viaJoinKey: {
                                                                        // A break to forkStep comes from state 1753578 or
                                                                        // selector value 1746694.
                                                                        forkStep: {
                                                                            String passKey;
                                                                            String routeKey;
                                                                            String stopKey;
                                                                            String downKey;
                                                                            String closeKey;
                                                                            // Same layout as the static loop: the case labels
                                                                            // are states, and unlisted values go to default,
                                                                            // which dispatches them again unchanged.
                                                                            switch (state) {
                                                                                // Skips directly to the outermost tail.
                                                                                case 56321:
                                                                                    break finalStep;
                                                                                // Subtracting (0 - x) adds x, so the divisor is
                                                                                // level() + (gauge ^ seed ^ 0x2a3); a zero divisor
                                                                                // throws ArithmeticException. In the fallback, salt
                                                                                // is read into spread and read again with no call in
                                                                                // between, so the two salt ^ 0xfffffe4d terms cancel
                                                                                // when salt is unchanged. That leaves drift + (mask
                                                                                // ^ 0x2ae) - count + (Seeds.seed ^ 0xffffff47) +
                                                                                // 1751871.
                                                                                case 56384:
                                                                                    {
                                                                                        if (BrileRiaMod0.Predicates.span()
                                                                                                / (com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                                - (0 - (BrileRiaMod0.Predicates.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2a3)))) != 0) {
                                                                                            com.android.xiu.widget.app.main.FlowGuard.touch();
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateIndex(com.android.xiu.widget.app.main.FlowGuard.waitToken());
                                                                                            continue;
                                                                                        }
                                                                                        int left = BrileRiaMod0.Predicates.drift();
                                                                                        int right = StringConstants.mask;
                                                                                        int mixed = BrileRiaMod0.Predicates.count();
                                                                                        int other = BrileRiaMod0.hidden.Seeds.seed;
                                                                                        int spread = BrileRiaMod0.Predicates.salt;
                                                                                        state = (BrileRiaMod0.Predicates.salt ^ 0xfffffe4d)
                                                                                                - ((spread ^ 0xfffffe4d) - (left
                                                                                                + (right ^ 0x2ae) + 7 - mixed - 7
                                                                                                + (other ^ 0xffffff47)) + 30 - 1751871
                                                                                                - 30);
                                                                                        continue;
                                                                                    }
                                                                                // Jumps to the restartStep tail.
                                                                                case 56536:
                                                                                    break restartStep;
                                                                                // Copies pendingState into carried on both branches.
                                                                                // Switches.position becomes 98 only when span() is
                                                                                // not positive.
                                                                                case 56537:
                                                                                    if (BrileRiaMod0.Predicates.span() <= 0) {
                                                                                        BrileRiaMod0.Switches.position = 98;
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateIndex(BrileRiaMod0.Predicates.leftToken());
                                                                                        carried = pendingState;
                                                                                        continue;
                                                                                    }
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateIndex(BrileRiaMod0.Predicates.rightToken());
                                                                                    carried = pendingState;
                                                                                    continue;
                                                                                // Clears recordKey before resolving
                                                                                // FlowGuard.openToken(). A record at state 1750627
                                                                                // reached without passing through 1748827 or 1749610
                                                                                // first therefore receives null.
                                                                                case 1746811:
                                                                                    routeKey = com.android.xiu.widget.app.main.FlowGuard.openToken();
                                                                                    recordKey = null;
                                                                                    state = BrileRiaMod0.Predicates.stateIndex(routeKey);
                                                                                    continue;
                                                                                // Both branches copy nameKey into stateKey and
                                                                                // recordKey into currentKey. In the fallback, mixed
                                                                                // is left ^ right, other is left & right, and spread
                                                                                // is their OR, which is left | right.
                                                                                case 1746815:
                                                                                    {
                                                                                        if (BrileRiaMod0.Predicates.level() <= 0) {
                                                                                            state = BrileRiaMod0.Predicates.stateCode(com.android.xiu.widget.app.main.FlowGuard.doneToken());
                                                                                            stateKey = nameKey;
                                                                                            currentKey = recordKey;
                                                                                            continue;
                                                                                        }
                                                                                        int left = BrileRiaMod0.Predicates.count();
                                                                                        int right = BrileRiaMod0.Predicates.count();
                                                                                        int mixed = ~left & right | ~right & left;
                                                                                        int other = left & (~right ^ left);
                                                                                        int spread = other & mixed | other ^ mixed;
                                                                                        int blend = StringConstants.mask ^ 0x2aa ^ spread;
                                                                                        // 0xffe55410 is the bitwise complement of 0x1aabef.
                                                                                        // upper therefore keeps blend's bits inside 0x1aabef
                                                                                        // and lower keeps spread's bits outside it. The OR
                                                                                        // on the state line gives spread ^ ((mask ^ 0x2aa) &
                                                                                        // 0x1aabef).
                                                                                        int upper = blend & (0xffe55410 ^ blend);
                                                                                        int lower = spread & (0x1aabef ^ spread);
                                                                                        stateKey = nameKey;
                                                                                        currentKey = recordKey;
                                                                                        state = lower & upper | lower ^ upper;
                                                                                        continue;
                                                                                    }
                                                                                // Eight state values share this body. A non-positive
                                                                                // StringConstants.pulse() touches FlowGuard and
                                                                                // resolves FlowGuard.failToken() with
                                                                                // Predicates.stateCode. Otherwise
                                                                                // FlowGuard.passToken() is resolved by
                                                                                // FlowTable.stateIndex.
                                                                                case 1746881:
                                                                                case 1746936:
                                                                                case 1749855:
                                                                                case 1751498:
                                                                                case 1753601:
                                                                                case 1755368:
                                                                                case 1755398:
                                                                                case 1755495:
                                                                                    if (StringConstants.pulse() <= 0) {
                                                                                        com.android.xiu.widget.app.main.FlowGuard.touch();
                                                                                        state = BrileRiaMod0.Predicates.stateCode(com.android.xiu.widget.app.main.FlowGuard.failToken());
                                                                                        continue;
                                                                                    }
                                                                                    passKey = com.android.xiu.widget.app.main.FlowGuard.passToken();
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateIndex(passKey);
                                                                                    continue;
                                                                                // The same two steps as the else branch of state
                                                                                // 1749725: Predicates.upToken() resolved by
                                                                                // FlowTable.stateCode.
                                                                                case 1746943:
                                                                                    tableKey = BrileRiaMod0.Predicates.upToken();
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateCode(tableKey);
                                                                                    continue;
                                                                                // Hands the current amount to FlowGuard.store under
                                                                                // FlowGuard.storeKey(), then derives the next state
                                                                                // from level() % drift(). A zero drift() throws
                                                                                // ArithmeticException after the store has already
                                                                                // happened.
                                                                                case 1747648:
                                                                                    {
                                                                                        com.android.xiu.widget.app.main.FlowGuard.store(com.android.xiu.widget.app.main.FlowGuard.storeKey(),
                                                                                                amount);
                                                                                        int left = com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                                % BrileRiaMod0.Predicates.drift();
                                                                                        int right = BrileRiaMod0.Predicates.salt ^ 0x1b2
                                                                                                ^ left;
                                                                                        // 0xffe53636 is the complement of 0x1ac9c9, so mixed
                                                                                        // is right & 0x1ac9c9 and other is left & ~0x1ac9c9.
                                                                                        // Their OR equals left ^ ((salt ^ 0x1b2) &
                                                                                        // 0x1ac9c9).
                                                                                        int mixed = right & (0xffe53636 ^ right);
                                                                                        int other = left & (0x1ac9c9 ^ left);
                                                                                        state = other & mixed | other ^ mixed;
                                                                                        continue;
                                                                                    }
                                                                                // span() / level() throws ArithmeticException when
                                                                                // level() is zero. The ±13 cancel, so the state is
                                                                                // span / level + (salt ^ 0x1bd) + 1746881 + (seed ^
                                                                                // 0xfffffe95).
                                                                                case 1747687:
                                                                                    state = BrileRiaMod0.Predicates.span()
                                                                                            / com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                            + (BrileRiaMod0.Predicates.salt ^ 0x1bd)
                                                                                            + 13 + 1746881 - 13
                                                                                            + (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                            ^ 0xfffffe95);
                                                                                    continue;
                                                                                // With a non-positive level(), amount is loaded
                                                                                // before the inner test. With a positive level(),
                                                                                // control goes to the entryStep tail and amount
                                                                                // keeps its previous value. The inner test
                                                                                // multiplies beat() by span / (pulse ^ seed ^
                                                                                // 0x1d12); Switches.position becomes 68 when that
                                                                                // product is non-zero.
                                                                                case 1747871:
                                                                                    if (BrileRiaMod0.Predicates.level() <= 0) {
                                                                                        amount = com.android.xiu.widget.app.main.FlowTable.toDouble(BrileRiaMod0.Predicates.wrap(StringConstants.amountKey()));
                                                                                        if (BrileRiaMod0.Predicates.beat()
                                                                                                * (BrileRiaMod0.Predicates.span()
                                                                                                / (BrileRiaMod0.Predicates.pulse()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x1d12))) != 0) {
                                                                                            BrileRiaMod0.Switches.position = 68;
                                                                                            closeKey = com.android.xiu.widget.app.main.FlowGuard.closeToken();
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateCode(closeKey);
                                                                                            continue;
                                                                                        }
                                                                                        int left = BrileRiaMod0.Predicates.drift();
                                                                                        int right = BrileRiaMod0.Predicates.beat();
                                                                                        int mixed = com.android.xiu.widget.app.main.FlowGuard.seed;
                                                                                        // Unlike state 56384, the two XOR terms here read
                                                                                        // different fields, Predicates.salt and
                                                                                        // FlowGuard.seed, so nothing cancels. The state is
                                                                                        // (salt ^ 0xfffffe4d) - (seed ^ 0xfffffe85) + drift
                                                                                        // * beat + 1524778.
                                                                                        state = (BrileRiaMod0.Predicates.salt ^ 0xfffffe4d)
                                                                                                - ((mixed ^ 0xfffffe85) - left * right - 28
                                                                                                - 1524778 + 28);
                                                                                        continue;
                                                                                    }
                                                                                    break entryStep;
                                                                                // left adds span, beat and two field XORs, with the
                                                                                // ±15 cancelling. 0xffe5343d is the complement of
                                                                                // 0x1acbc2, so the state is left with its bits
                                                                                // inside 0x1acbc2 flipped by (seed ^ 0x17a): left ^
                                                                                // ((seed ^ 0x17a) & 0x1acbc2).
                                                                                case 1747900:
                                                                                    {
                                                                                        int left = BrileRiaMod0.Predicates.span()
                                                                                                + (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0xfffffe9b) + 15
                                                                                                - BrileRiaMod0.Predicates.beat() - 15
                                                                                                + (BrileRiaMod0.Predicates.salt ^ 0x1af);
                                                                                        int right = com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x17a ^ left;
                                                                                        int mixed = right & (0xffe5343d ^ right);
                                                                                        int other = left & (0x1acbc2 ^ left);
                                                                                        state = other & mixed | other ^ mixed;
                                                                                        continue;
                                                                                    }
                                                                                // A non-positive count() resolves
                                                                                // StringConstants.downToken() by hash. Otherwise
                                                                                // count() / beat() throws ArithmeticException when
                                                                                // beat() is zero, and the state is 1752740 - (mask ^
                                                                                // 0xfffffd55) + count / beat.
                                                                                case 1747933:
                                                                                    {
                                                                                        if (BrileRiaMod0.Predicates.count() <= 0) {
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateHash(StringConstants.downToken());
                                                                                            continue;
                                                                                        }
                                                                                        int left = BrileRiaMod0.Predicates.count()
                                                                                                / BrileRiaMod0.Predicates.beat();
                                                                                        state = 1752721
                                                                                                - ((StringConstants.mask ^ 0xfffffd55) - left)
                                                                                                + 19;
                                                                                        continue;
                                                                                    }
                                                                                // Two state values share this step:
                                                                                // StringConstants.rightToken() resolved by
                                                                                // FlowTable.stateIndex.
                                                                                case 1748647:
                                                                                case 1749632:
                                                                                    passKey = StringConstants.rightToken();
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateIndex(passKey);
                                                                                    continue;
                                                                                // selector is derived from pickedKey first;
                                                                                // pickedKey stays null until state 1750726 or
                                                                                // 1752460 sets it. With a positive level(), the
                                                                                // viaCodeKey tail resolves
                                                                                // StringConstants.upToken(). Otherwise
                                                                                // FlowDispatcher.route becomes 12.
                                                                                case 1748736:
                                                                                    selector = BrileRiaMod0.Predicates.stateHash(pickedKey);
                                                                                    if (BrileRiaMod0.Predicates.level() <= 0) {
                                                                                        FlowDispatcher.route = 12;
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateIndex(com.android.xiu.widget.app.main.FlowTable.waitToken());
                                                                                        continue;
                                                                                    }
                                                                                    codeKey = StringConstants.upToken();
                                                                                    break viaCodeKey;
                                                                                // Jumps to the holdStep tail.
                                                                                case 1748826:
                                                                                    break holdStep;
                                                                                // Turns stateKey into selector and copies currentKey
                                                                                // into recordKey on both branches. other is beat ^
                                                                                // (gauge ^ seed ^ 0x12cf). By a & (~b ^ a) == a & b,
                                                                                // blend is spread & other and upper is left & (other
                                                                                // ^ Seeds.seed ^ 0xbd). The test is upper | blend <=
                                                                                // 0, and on that branch FlowDispatcher.route becomes
                                                                                // 34.
                                                                                case 1748827:
                                                                                    {
                                                                                        selector = com.android.xiu.widget.app.main.FlowTable.stateKey(stateKey);
                                                                                        int left = BrileRiaMod0.Predicates.beat();
                                                                                        int right = BrileRiaMod0.Predicates.beat();
                                                                                        int mixed = StringConstants.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x12cf);
                                                                                        int other = right & ~mixed | ~right & mixed;
                                                                                        int spread = BrileRiaMod0.Predicates.salt ^ 0x1b2
                                                                                                ^ left;
                                                                                        int blend = spread & (~other ^ spread);
                                                                                        int upper = left & (~(other
                                                                                                ^ (BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xbd)) ^ left);
                                                                                        if ((upper & blend | upper ^ blend) <= 0) {
                                                                                            FlowDispatcher.route = 34;
                                                                                            state = BrileRiaMod0.Predicates.stateIndex(StringConstants.holdToken());
                                                                                            recordKey = currentKey;
                                                                                            continue;
                                                                                        }
                                                                                        recordKey = currentKey;
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateIndex(com.android.xiu.widget.app.main.FlowGuard.tagToken());
                                                                                        continue;
                                                                                    }
                                                                                // Jumps to the upStep tail.
                                                                                case 1749606:
                                                                                    break upStep;
                                                                                // Sets selector from Predicates.downToken() and
                                                                                // copies heldKey into recordKey on both branches.
                                                                                // The ±15 in the test cancel. The fallback uses
                                                                                // beat() % beat(), which throws when the second
                                                                                // result is zero.
                                                                                case 1749610:
                                                                                    {
                                                                                        selector = com.android.xiu.widget.app.main.FlowTable.stateKey(BrileRiaMod0.Predicates.downToken());
                                                                                        int left = BrileRiaMod0.Predicates.beat();
                                                                                        int right = StringConstants.mask;
                                                                                        int mixed = BrileRiaMod0.Predicates.beat();
                                                                                        if (left + (right ^ 0xfffffd5b) - 15
                                                                                                - ((BrileRiaMod0.Predicates.gauge()
                                                                                                ^ (BrileRiaMod0.Predicates.salt
                                                                                                ^ 0xffffdeee)) - (0 - mixed)) + 15
                                                                                                + (BrileRiaMod0.Predicates.salt ^ 0x1bf)
                                                                                                <= 0) {
                                                                                            FlowDispatcher.route = 72;
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateIndex(StringConstants.doneToken());
                                                                                            recordKey = heldKey;
                                                                                            continue;
                                                                                        }
                                                                                        int other = BrileRiaMod0.Predicates.beat()
                                                                                                % BrileRiaMod0.Predicates.beat();
                                                                                        int spread = BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xbd ^ other;
                                                                                        // 0xffe55443 is the complement of 0x1aabbc, so blend
                                                                                        // keeps spread's bits inside 0x1aabbc and upper
                                                                                        // keeps other's bits outside it. The state is other
                                                                                        // ^ ((Seeds.seed ^ 0xbd) & 0x1aabbc).
                                                                                        int blend = spread & (0xffe55443 ^ spread);
                                                                                        int upper = other & (0x1aabbc ^ other);
                                                                                        state = upper & blend | upper ^ blend;
                                                                                        recordKey = heldKey;
                                                                                        continue;
                                                                                    }
                                                                                // With a non-positive depth(), Slots.slot becomes 53
                                                                                // and nameKey is set; state 1746815 later moves it
                                                                                // into stateKey. drift / count throws when count()
                                                                                // is zero. 0xffe55885 is the complement of 0x1aa77a,
                                                                                // so the state keeps left inside 0x1aa77a and right
                                                                                // outside it, which is left ^ ((seed ^ 0x17a) &
                                                                                // ~0x1aa77a).
                                                                                case 1749725:
                                                                                    if (BrileRiaMod0.Predicates.depth() <= 0) {
                                                                                        Slots.slot = 53;
                                                                                        nameKey = StringConstants.nameToken();
                                                                                        int left = BrileRiaMod0.Predicates.drift()
                                                                                                / BrileRiaMod0.Predicates.count();
                                                                                        int right = com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x17a ^ left;
                                                                                        int mixed = right & (0x1aa77a ^ right);
                                                                                        int other = left & (0xffe55885 ^ left);
                                                                                        state = other & mixed | mixed ^ other;
                                                                                        continue;
                                                                                    }
                                                                                    tableKey = BrileRiaMod0.Predicates.upToken();
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateCode(tableKey);
                                                                                    continue;
                                                                                // Copies resumeKey into currentKey on both branches,
                                                                                // and the ±22 in the test cancel. The fallback is
                                                                                // 1748707 - (FlowTable.seed ^ 0x2a6) + span % drift,
                                                                                // which throws when drift() is zero.
                                                                                case 1749733:
                                                                                    {
                                                                                        if (BrileRiaMod0.Predicates.span()
                                                                                                + (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0xfffffe9b) - 22
                                                                                                - BrileRiaMod0.Predicates.count()
                                                                                                * (StringConstants.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x1265)) + 22
                                                                                                + (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x167) <= 0) {
                                                                                            com.android.xiu.widget.app.main.FlowTable.beat();
                                                                                            downKey = com.android.xiu.widget.app.main.FlowTable.downToken();
                                                                                            currentKey = resumeKey;
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateCode(downKey);
                                                                                            continue;
                                                                                        }
                                                                                        int left = BrileRiaMod0.Predicates.span();
                                                                                        int right = BrileRiaMod0.Predicates.drift();
                                                                                        state = 1748685
                                                                                                - ((com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2a6) - left % right) + 22;
                                                                                        currentKey = resumeKey;
                                                                                        continue;
                                                                                    }
                                                                                // Sets joinKey before the test. The chains reduce to
                                                                                // other = span ^ mixed, spread = left ^ other and
                                                                                // blend = left & other. The test is therefore left |
                                                                                // other >= 0, which holds only when drift() and span
                                                                                // ^ mixed are both non-negative. count / span in the
                                                                                // fallback throws when span() is zero.
                                                                                case 1749794:
                                                                                    {
                                                                                        joinKey = com.android.xiu.widget.app.main.FlowTable.nameToken();
                                                                                        int left = BrileRiaMod0.Predicates.drift();
                                                                                        int right = BrileRiaMod0.Predicates.span();
                                                                                        int mixed = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                                                ^ (BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xffffdf94);
                                                                                        int other = right & ~mixed | ~right & mixed;
                                                                                        int spread = ~left & other | ~other & left;
                                                                                        int blend = left & (~other ^ left);
                                                                                        if ((blend & spread | blend ^ spread) >= 0) {
                                                                                            state = BrileRiaMod0.Predicates.stateIndex(StringConstants.waitToken());
                                                                                            continue;
                                                                                        }
                                                                                        state = 1754413 - (0 - (BrileRiaMod0.Predicates.count()
                                                                                                / BrileRiaMod0.Predicates.span()
                                                                                                + (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2a3)))
                                                                                                + (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x17e);
                                                                                        continue;
                                                                                    }
                                                                                // Copies joinKey into stateKey and decodedKey into
                                                                                // resumeKey on both branches; Toggles.toggle becomes
                                                                                // 97 on the first. The test reduces to beat + (seed
                                                                                // ^ 0xfffffe83) - (drift ^ other) + (mask ^ 0x2af)
                                                                                // <= 0, after the ±19 cancel.
                                                                                case 1749823:
                                                                                    {
                                                                                        int left = BrileRiaMod0.Predicates.beat();
                                                                                        int right = com.android.xiu.widget.app.main.FlowGuard.seed;
                                                                                        int mixed = BrileRiaMod0.Predicates.drift();
                                                                                        int other = BrileRiaMod0.Predicates.pulse()
                                                                                                ^ (BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0x2d7);
                                                                                        if (left + (right ^ 0xfffffe83) + 19
                                                                                                - (~mixed & other | mixed & ~other) - 19
                                                                                                + (StringConstants.mask ^ 0x2af) <= 0) {
                                                                                            BrileRiaMod0.hidden.Toggles.toggle = 97;
                                                                                            state = BrileRiaMod0.Predicates.stateIndex(com.android.xiu.widget.app.main.FlowGuard.forkToken());
                                                                                            stateKey = joinKey;
                                                                                            resumeKey = decodedKey;
                                                                                            continue;
                                                                                        }
                                                                                        int spread = BrileRiaMod0.Predicates.span();
                                                                                        int blend = com.android.xiu.widget.app.main.FlowGuard.level();
                                                                                        int upper = BrileRiaMod0.Predicates.salt ^ 0x1b2
                                                                                                ^ spread;
                                                                                        int lower = upper & (~blend ^ upper);
                                                                                        int merged = spread & (~(blend ^ (StringConstants.mask ^ 0x2aa))
                                                                                                ^ spread);
                                                                                        int joined = BrileRiaMod0.hidden.Seeds.seed;
                                                                                        // joined reads Seeds.seed, and the state line reads
                                                                                        // it again with no call in between, so when it is
                                                                                        // unchanged the two seed ^ 0xffffff42 terms cancel.
                                                                                        // The ±27 also cancel, leaving (merged | lower) +
                                                                                        // 1749006.
                                                                                        state = (BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xffffff42) - ((joined ^ 0xffffff42)
                                                                                                - (merged & lower | merged ^ lower) - 27 - 1749006
                                                                                                + 27);
                                                                                        stateKey = joinKey;
                                                                                        resumeKey = decodedKey;
                                                                                        continue;
                                                                                    }
                                                                                // A non-positive span() resolves
                                                                                // Predicates.nameToken(). Otherwise the ±24 cancel
                                                                                // and subtracting -1754256 adds it, so the state is
                                                                                // count - drift plus four field XOR terms plus
                                                                                // 1754256.
                                                                                case 1750536:
                                                                                    if (BrileRiaMod0.Predicates.span() <= 0) {
                                                                                        passKey = BrileRiaMod0.Predicates.nameToken();
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateIndex(passKey);
                                                                                        continue;
                                                                                    }
                                                                                    state = BrileRiaMod0.Predicates.count()
                                                                                            + (BrileRiaMod0.Predicates.salt
                                                                                            ^ 0xfffffe53) + 24
                                                                                            - BrileRiaMod0.Predicates.drift() - 24
                                                                                            + (BrileRiaMod0.Predicates.salt ^ 0x1af)
                                                                                            + (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                            ^ 0x2ba) - -1754256
                                                                                            + (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                            ^ 0x161);
                                                                                    continue;
                                                                                // Copies failState into selector on both branches.
                                                                                // The test value reduces to span | right, where
                                                                                // right is beat / (pulse ^ Seeds.seed ^ 0xffffeff3);
                                                                                // that division throws when its divisor is zero.
                                                                                case 1750563:
                                                                                    {
                                                                                        int left = BrileRiaMod0.Predicates.span();
                                                                                        int right = BrileRiaMod0.Predicates.beat()
                                                                                                / (BrileRiaMod0.Predicates.pulse()
                                                                                                ^ (BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xffffeff3));
                                                                                        int mixed = ~left & right | ~right & left;
                                                                                        int other = left & (~right ^ left);
                                                                                        if ((other & mixed | other ^ mixed) <= 0) {
                                                                                            com.android.xiu.widget.app.main.FlowTable.touch();
                                                                                            state = BrileRiaMod0.Predicates.stateCode(com.android.xiu.widget.app.main.FlowTable.holdToken());
                                                                                            selector = failState;
                                                                                            continue;
                                                                                        }
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateIndex(com.android.xiu.widget.app.main.FlowGuard.passToken());
                                                                                        selector = failState;
                                                                                        continue;
                                                                                    }
                                                                                // Two state values share this formula. The ±2 and
                                                                                // ±28 pairs cancel, leaving beat - drift +
                                                                                // (Seeds.seed ^ 0xffffff59) + (FlowTable.seed ^
                                                                                // 0xfffffd43) + 1751088.
                                                                                case 1750601:
                                                                                case 1753476:
                                                                                    state = BrileRiaMod0.Predicates.beat()
                                                                                            + (BrileRiaMod0.hidden.Seeds.seed
                                                                                            ^ 0xffffff59) + 2
                                                                                            - BrileRiaMod0.Predicates.drift() - 2
                                                                                            + (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                            ^ 0xfffffd43) - 28 + 1751088 + 28;
                                                                                    continue;
                                                                                // Records recordKey against FlowTable.target()
                                                                                // before anything else, so the value passed is
                                                                                // whatever recordKey held on arrival, which may be
                                                                                // null after state 1746811. It then captures
                                                                                // baseLevel and offset for state 1755620. With the
                                                                                // ±8 cancelling, offset is FlowGuard.count() - (seed
                                                                                // ^ 0xfffffe85) + (Predicates.count() ^ mixed).
                                                                                case 1750627:
                                                                                    {
                                                                                        com.android.xiu.widget.app.main.FlowTable.record(com.android.xiu.widget.app.main.FlowTable.target(),
                                                                                                recordKey);
                                                                                        baseLevel = com.android.xiu.widget.app.main.FlowTable.level();
                                                                                        int left = com.android.xiu.widget.app.main.FlowGuard.count();
                                                                                        int right = BrileRiaMod0.Predicates.count();
                                                                                        int mixed = BrileRiaMod0.Predicates.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0xffffde7e);
                                                                                        offset = left + 8
                                                                                                - ((com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0xfffffe85)
                                                                                                - (right & ~mixed | ~right & mixed)) - 8;
                                                                                        stopKey = com.android.xiu.widget.app.main.FlowGuard.stopToken();
                                                                                        state = BrileRiaMod0.Predicates.stateIndex(stopKey);
                                                                                        continue;
                                                                                    }
                                                                                // Jumps to the entryStep tail.
                                                                                case 1750632:
                                                                                    break entryStep;
                                                                                // Two state values share this body. A non-positive
                                                                                // span() sets FlowDispatcher.route to 53 and picks
                                                                                // FlowGuard.goToken(); otherwise
                                                                                // Predicates.holdToken() is picked. Both are
                                                                                // resolved by Predicates.stateIndex.
                                                                                case 1750663:
                                                                                case 1752740:
                                                                                    {
                                                                                        String chosenKey;
                                                                                        if (BrileRiaMod0.Predicates.span() <= 0) {
                                                                                            FlowDispatcher.route = 53;
                                                                                            chosenKey = com.android.xiu.widget.app.main.FlowGuard.goToken();
                                                                                        } else {
                                                                                            chosenKey = BrileRiaMod0.Predicates.holdToken();
                                                                                        }
                                                                                        state = BrileRiaMod0.Predicates.stateIndex(chosenKey);
                                                                                        continue;
                                                                                    }
                                                                                // Combines product and carried into selector. right
                                                                                // is left ^ product, other reduces to right &
                                                                                // ~mixed, blend is spread ^ carried, lower is blend
                                                                                // & ~upper, and the selector line is other | lower.
                                                                                // A positive span() leaves through viaStateKey with
                                                                                // FlowGuard.markToken(); otherwise FlowGuard is
                                                                                // touched and Predicates.upToken() is resolved.
                                                                                case 1750721:
                                                                                    {
                                                                                        int left = com.android.xiu.widget.app.main.FlowTable.gauge()
                                                                                                ^ (BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0x33d);
                                                                                        int right = left & ~product | ~left & product;
                                                                                        int mixed = BrileRiaMod0.Predicates.salt ^ 0x1b2
                                                                                                ^ carried;
                                                                                        int other = right
                                                                                                & (~(mixed & ~right | ~mixed & right) ^ right);
                                                                                        int spread = BrileRiaMod0.Predicates.pulse()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0xfffffef3);
                                                                                        int blend = spread & ~carried | ~spread & carried;
                                                                                        int upper = com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0xfffffd59 ^ product;
                                                                                        int lower = blend
                                                                                                & (~(upper & ~blend | ~upper & blend) ^ blend);
                                                                                        int merged = ~lower & other | ~other & lower;
                                                                                        int joined = other & (~lower ^ other);
                                                                                        selector = merged ^ joined | joined & merged;
                                                                                        if (BrileRiaMod0.Predicates.span() <= 0) {
                                                                                            com.android.xiu.widget.app.main.FlowGuard.touch();
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateIndex(BrileRiaMod0.Predicates.upToken());
                                                                                            continue;
                                                                                        }
                                                                                        stepKey = com.android.xiu.widget.app.main.FlowGuard.markToken();
                                                                                        break viaStateKey;
                                                                                    }
                                                                                // Moves savedKey into pickedKey before the
                                                                                // viaCodeKey tail, so state 1748736 next hashes the
                                                                                // key saved at state 1754539.
                                                                                case 1750726:
                                                                                    codeKey = StringConstants.rightToken();
                                                                                    pickedKey = savedKey;
                                                                                    break viaCodeKey;
                                                                                // Jumps to the fallbackStep tail.
                                                                                case 1750749:
                                                                                    break fallbackStep;
                                                                                // spread is span ^ other and blend is span & other,
                                                                                // so the test is span | (count ^ mixed) >= 0;
                                                                                // Latches.latch becomes 45 on that path. The
                                                                                // fallback ORs upper and lower (merged | joined) and
                                                                                // gives 1748929 - (Seeds.seed ^ 0xffffff42) + that
                                                                                // OR.
                                                                                case 1751590:
                                                                                    {
                                                                                        int left = BrileRiaMod0.Predicates.span();
                                                                                        int right = BrileRiaMod0.Predicates.count();
                                                                                        int mixed = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0xffffeb01);
                                                                                        int other = right & ~mixed | ~right & mixed;
                                                                                        int spread = ~left & other | ~other & left;
                                                                                        int blend = left & (~other ^ left);
                                                                                        if ((blend & spread | blend ^ spread) >= 0) {
                                                                                            BrileRiaMod0.hidden.Latches.latch = 45;
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateIndex(com.android.xiu.widget.app.main.FlowGuard.tagToken());
                                                                                            continue;
                                                                                        }
                                                                                        int upper = com.android.xiu.widget.app.main.FlowGuard.level();
                                                                                        int lower = BrileRiaMod0.Predicates.count();
                                                                                        int merged = ~upper & lower | ~lower & upper;
                                                                                        int joined = upper & (~lower ^ upper);
                                                                                        state = 1748912
                                                                                                - ((BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xffffff42) - (joined & merged | joined ^ merged))
                                                                                                + 17;
                                                                                        continue;
                                                                                    }
                                                                                // selector comes from
                                                                                // FlowTable.stateSlot(StringConstants.failToken())
                                                                                // on both branches. Latches.latch becomes 48 when
                                                                                // FlowGuard.level() is not positive, and both
                                                                                // branches resolve a done or join token by
                                                                                // stateCode.
                                                                                case 1751592:
                                                                                    selector = com.android.xiu.widget.app.main.FlowTable.stateSlot(StringConstants.failToken());
                                                                                    if (com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                            <= 0) {
                                                                                        BrileRiaMod0.hidden.Latches.latch = 48;
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateCode(com.android.xiu.widget.app.main.FlowTable.doneToken());
                                                                                        continue;
                                                                                    }
                                                                                    downKey = com.android.xiu.widget.app.main.FlowGuard.joinToken();
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateCode(downKey);
                                                                                    continue;
                                                                                // Jumps to the branchStep tail.
                                                                                case 1751616:
                                                                                    break branchStep;
                                                                                // The ±13 and ±14 pairs cancel in the test. The
                                                                                // fallback divides level() by drift(), which throws
                                                                                // on zero. 0xffe53e7a is the complement of 0x1ac185,
                                                                                // so the state is left ^ ((Seeds.seed ^ 0xbd) &
                                                                                // ~0x1ac185).
                                                                                case 1751652:
                                                                                    {
                                                                                        if (BrileRiaMod0.Predicates.beat()
                                                                                                + (StringConstants.mask ^ 0x2a4) + 14
                                                                                                - (BrileRiaMod0.Predicates.count() - 13
                                                                                                + (BrileRiaMod0.Predicates.gauge()
                                                                                                ^ (BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xfffffcb6)) + 13) - 14
                                                                                                + (StringConstants.mask ^ 0xfffffd5a) >= 0) {
                                                                                            routeKey = com.android.xiu.widget.app.main.FlowTable.failToken();
                                                                                            state = BrileRiaMod0.Predicates.stateIndex(routeKey);
                                                                                            continue;
                                                                                        }
                                                                                        int left = com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                                / BrileRiaMod0.Predicates.drift();
                                                                                        int right = BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xbd ^ left;
                                                                                        int mixed = right & (0x1ac185 ^ right);
                                                                                        int other = left & (0xffe53e7a ^ left);
                                                                                        state = other & mixed | other ^ mixed;
                                                                                        continue;
                                                                                    }
                                                                                // A non-positive width() stores
                                                                                // StringConstants.passToken() in pickedKey and
                                                                                // computes the state as count + span plus four XOR
                                                                                // terms plus 1751420, after the ±1 cancel. A
                                                                                // positive width() goes to the upStep tail with
                                                                                // pickedKey unchanged.
                                                                                case 1752460:
                                                                                    if (BrileRiaMod0.Predicates.width() <= 0) {
                                                                                        pickedKey = StringConstants.passToken();
                                                                                        state = BrileRiaMod0.Predicates.count()
                                                                                                + (StringConstants.mask ^ 0x2ac) + 1
                                                                                                + BrileRiaMod0.Predicates.span() - 1
                                                                                                + (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2a1)
                                                                                                + (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2ab) - -1751420
                                                                                                + (StringConstants.mask ^ 0x2a6);
                                                                                        continue;
                                                                                    }
                                                                                    break upStep;
                                                                                // Jumps to the tagStep tail.
                                                                                case 1752609:
                                                                                    break tagStep;
                                                                                // Copies holdState into selector on both branches.
                                                                                // FlowGuard.touch() runs only when FlowTable.beat()
                                                                                // is not positive.
                                                                                case 1752610:
                                                                                    if (com.android.xiu.widget.app.main.FlowTable.beat()
                                                                                            <= 0) {
                                                                                        com.android.xiu.widget.app.main.FlowGuard.touch();
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateHash(com.android.xiu.widget.app.main.FlowGuard.pinToken());
                                                                                        selector = holdState;
                                                                                        continue;
                                                                                    }
                                                                                    closeKey = StringConstants.holdToken();
                                                                                    selector = holdState;
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateCode(closeKey);
                                                                                    continue;
                                                                                // Reads four values before the level() test, so
                                                                                // weight uses those readings rather than fresh
                                                                                // calls. The modulus throws when beat() + (gauge ^
                                                                                // seed ^ 0xffffd8b9) is zero. The if body calls
                                                                                // Predicates.level() and drops the result; the next
                                                                                // state is the same either way.
                                                                                case 1752646:
                                                                                    {
                                                                                        int left = BrileRiaMod0.Predicates.width();
                                                                                        int right = com.android.xiu.widget.app.main.FlowGuard.gauge();
                                                                                        int mixed = BrileRiaMod0.Predicates.height();
                                                                                        int other = BrileRiaMod0.Predicates.pulse();
                                                                                        if (com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                                % (BrileRiaMod0.Predicates.beat() - (0
                                                                                                - (com.android.xiu.widget.app.main.FlowTable.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0xffffd8b9)))) <= 0) {
                                                                                            BrileRiaMod0.Predicates.level();
                                                                                        }
                                                                                        state = BrileRiaMod0.Predicates.stateIndex(StringConstants.openToken());
                                                                                        // Unwinding the nested negations and the ±17 gives
                                                                                        // weight = (mask ^ 0xfffffd2f ^ pulse) - width -
                                                                                        // (gauge ^ mask ^ 0x38f) - (seed ^ 0x2a1) + height -
                                                                                        // (seed ^ 0xfffffd5f), with int overflow wrapping.
                                                                                        weight = 0 - (0 - (0 - (0 - left
                                                                                                - (right ^ (StringConstants.mask ^ 0x38f)))
                                                                                                + (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2a1) + 17 - mixed - 17
                                                                                                + (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0xfffffd5f))
                                                                                                - (StringConstants.mask ^ 0xfffffd2f ^ other));
                                                                                        // Fixes carried at 1751134, replacing any value
                                                                                        // copied from pendingState at state 56537.
                                                                                        carried = 1751134;
                                                                                        continue;
                                                                                    }
                                                                                // Passes FlowGuard.source() through
                                                                                // StringConstants.decode into decodedKey first, so
                                                                                // decodedKey is set whichever branch follows. The
                                                                                // divisor is (beat ^ other) - (FlowTable.seed ^
                                                                                // 0x2a6) + level; when it is zero Java throws
                                                                                // ArithmeticException. A non-zero quotient also
                                                                                // copies decodedKey into lastKey; a zero quotient
                                                                                // goes to the fallbackStep tail and leaves lastKey
                                                                                // untouched.
                                                                                case 1752704:
                                                                                    {
                                                                                        decodedKey = StringConstants.decode(com.android.xiu.widget.app.main.FlowGuard.source());
                                                                                        int left = com.android.xiu.widget.app.main.FlowTable.level();
                                                                                        int right = com.android.xiu.widget.app.main.FlowTable.level();
                                                                                        int mixed = BrileRiaMod0.Predicates.beat();
                                                                                        int other = BrileRiaMod0.Predicates.pulse()
                                                                                                ^ (BrileRiaMod0.Predicates.salt ^ 0x11f6);
                                                                                        if (left / ((mixed & ~other | ~mixed & other) + 0
                                                                                                - ((com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2a6) - right) + 0) != 0) {
                                                                                            int spread = BrileRiaMod0.Predicates.drift()
                                                                                                    / BrileRiaMod0.Predicates.count();
                                                                                            state = 1754511
                                                                                                    - ((com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                    ^ 0xfffffe85) - spread) + 28;
                                                                                            lastKey = decodedKey;
                                                                                            continue;
                                                                                        }
                                                                                        break fallbackStep;
                                                                                    }
                                                                                // spread reduces to left & (right ^ FlowTable.seed ^
                                                                                // 0xfffffd59) and other to mixed & right. The
                                                                                // fallback multiplies drift by span, which wraps on
                                                                                // overflow. Because 0xffe5dbc7 is the complement of
                                                                                // 0x1a2438, the state is blend ^ ((salt ^ 0x1b2) &
                                                                                // ~0x1a2438).
                                                                                case 1752710:
                                                                                    {
                                                                                        int left = BrileRiaMod0.Predicates.span();
                                                                                        int right = BrileRiaMod0.Predicates.drift()
                                                                                                % (com.android.xiu.widget.app.main.FlowTable.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0xfffff9c4));
                                                                                        int mixed = BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xbd ^ left;
                                                                                        int other = mixed & (~right ^ mixed);
                                                                                        int spread = left & (~(right
                                                                                                ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0xfffffd59)) ^ left);
                                                                                        if ((spread & other | spread ^ other) >= 0) {
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateCode(StringConstants.upToken());
                                                                                            continue;
                                                                                        }
                                                                                        int blend = BrileRiaMod0.Predicates.drift()
                                                                                                * BrileRiaMod0.Predicates.span();
                                                                                        int upper = BrileRiaMod0.Predicates.salt ^ 0x1b2
                                                                                                ^ blend;
                                                                                        int lower = upper & (0x1a2438 ^ upper);
                                                                                        int merged = blend & (0xffe5dbc7 ^ blend);
                                                                                        state = merged & lower | merged ^ lower;
                                                                                        continue;
                                                                                    }
                                                                                // There are three outcomes. A negative
                                                                                // FlowGuard.span() goes to the probeStep tail. A
                                                                                // positive large sum copies recordKey into heldKey
                                                                                // and goes to waitStep. Otherwise heldKey is copied
                                                                                // as well, and an inner test picks
                                                                                // FlowTable.passToken() (setting Toggles.toggle to
                                                                                // 60) or a computed state.
                                                                                case 1752738:
                                                                                    if (com.android.xiu.widget.app.main.FlowGuard.span()
                                                                                            >= 0) {
                                                                                        int left = com.android.xiu.widget.app.main.FlowTable.drift();
                                                                                        int right = BrileRiaMod0.Predicates.pulse();
                                                                                        int mixed = BrileRiaMod0.hidden.Seeds.seed;
                                                                                        int other = BrileRiaMod0.hidden.Seeds.seed;
                                                                                        int spread = BrileRiaMod0.Predicates.width();
                                                                                        int blend = BrileRiaMod0.Predicates.span();
                                                                                        int upper = com.android.xiu.widget.app.main.FlowTable.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x1546);
                                                                                        // mixed and other both read Seeds.seed but XOR it
                                                                                        // with different constants, so nothing cancels; the
                                                                                        // ±18 pair and the two + 0 terms have no effect on
                                                                                        // the sum.
                                                                                        if (left - 18 + (right ^ (mixed ^ 0xdb)) + 18
                                                                                                + (other ^ 0xbf) + 0
                                                                                                - (~blend & upper | ~upper & blend) * spread + 0
                                                                                                + (StringConstants.mask ^ 0xfffffd56) - (0
                                                                                                - (BrileRiaMod0.Predicates.pulse()
                                                                                                ^ (StringConstants.mask ^ 0xfffffd2c))) <= 0) {
                                                                                            if (BrileRiaMod0.Predicates.drift()
                                                                                                    + (StringConstants.mask ^ 0x2b1) - (0
                                                                                                    - BrileRiaMod0.Predicates.drift()
                                                                                                    * (BrileRiaMod0.Predicates.pulse()
                                                                                                    ^ (BrileRiaMod0.Predicates.salt ^ 0x1ef9)))
                                                                                                    + (StringConstants.mask ^ 0xfffffd49) >= 0) {
                                                                                                BrileRiaMod0.hidden.Toggles.toggle = 60;
                                                                                                state = com.android.xiu.widget.app.main.FlowTable.stateCode(com.android.xiu.widget.app.main.FlowTable.passToken());
                                                                                                heldKey = recordKey;
                                                                                                continue;
                                                                                            }
                                                                                            // lower multiplies drift by level, which wraps on
                                                                                            // overflow. 0xffe6271b is the complement of
                                                                                            // 0x19d8e4, so the fallback state is lower ^ ((mask
                                                                                            // ^ 0x2aa) & ~0x19d8e4).
                                                                                            int lower = BrileRiaMod0.Predicates.drift()
                                                                                                    * com.android.xiu.widget.app.main.FlowGuard.level();
                                                                                            int merged = StringConstants.mask ^ 0x2aa ^ lower;
                                                                                            int joined = merged & (0x19d8e4 ^ merged);
                                                                                            int part = lower & (0xffe6271b ^ lower);
                                                                                            heldKey = recordKey;
                                                                                            state = part & joined | part ^ joined;
                                                                                            continue;
                                                                                        }
                                                                                        heldKey = recordKey;
                                                                                        break waitStep;
                                                                                    }
                                                                                    // Reached only when FlowGuard.span() is negative.
                                                                                    break probeStep;
                                                                                // A non-positive level() resolves
                                                                                // FlowTable.openToken(). Otherwise FlowTable.seed is
                                                                                // read into mixed and again at the start of the
                                                                                // state line; when unchanged, the two seed ^ 0x2a6
                                                                                // terms cancel along with the ±6 and ±2 pairs. That
                                                                                // leaves beat + level - (FlowGuard.seed ^
                                                                                // 0xfffffe85) + 1755498.
                                                                                case 1753546:
                                                                                    {
                                                                                        if (com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                                <= 0) {
                                                                                            stopKey = com.android.xiu.widget.app.main.FlowTable.openToken();
                                                                                            state = BrileRiaMod0.Predicates.stateIndex(stopKey);
                                                                                            continue;
                                                                                        }
                                                                                        int left = BrileRiaMod0.Predicates.beat();
                                                                                        int right = com.android.xiu.widget.app.main.FlowGuard.level();
                                                                                        int mixed = com.android.xiu.widget.app.main.FlowTable.seed;
                                                                                        int other = com.android.xiu.widget.app.main.FlowGuard.seed;
                                                                                        state = (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x2a6) - ((other ^ 0xfffffe85)
                                                                                                - (left - 6 - ((mixed ^ 0x2a6) - right) + 6)
                                                                                                - 2 - 1755498 + 2);
                                                                                        continue;
                                                                                    }
                                                                                // Leaves through viaJoinKey with
                                                                                // Predicates.doneToken().
                                                                                case 1753572:
                                                                                    forkKey = BrileRiaMod0.Predicates.doneToken();
                                                                                    break viaJoinKey;
                                                                                // Jumps to the forkStep tail.
                                                                                case 1753578:
                                                                                    break forkStep;
                                                                                // right is beat / (gauge ^ seed ^ 0xffffde94), which
                                                                                // throws on a zero divisor. other is mixed & right
                                                                                // and spread is left & (right ^ salt ^ 0x1b2). When
                                                                                // spread | other is not positive, FlowTable is
                                                                                // touched and FlowGuard.stopToken() is resolved.
                                                                                case 1753609:
                                                                                    {
                                                                                        int left = BrileRiaMod0.Predicates.span();
                                                                                        int right = BrileRiaMod0.Predicates.beat()
                                                                                                / (BrileRiaMod0.Predicates.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0xffffde94));
                                                                                        int mixed = BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xbd ^ left;
                                                                                        int other = mixed & (~right ^ mixed);
                                                                                        int spread = left & (~(right
                                                                                                ^ (BrileRiaMod0.Predicates.salt ^ 0x1b2))
                                                                                                ^ left);
                                                                                        if ((spread & other | spread ^ other) <= 0) {
                                                                                            com.android.xiu.widget.app.main.FlowTable.touch();
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateIndex(com.android.xiu.widget.app.main.FlowGuard.stopToken());
                                                                                            continue;
                                                                                        }
                                                                                        routeKey = com.android.xiu.widget.app.main.FlowTable.closeToken();
                                                                                        state = BrileRiaMod0.Predicates.stateIndex(routeKey);
                                                                                        continue;
                                                                                    }
                                                                                // Jumps to the probeStep tail.
                                                                                case 1753669:
                                                                                    break probeStep;
                                                                                // Routes on selector. A listed value breaks to that
                                                                                // label's tail. default breaks only the inner
                                                                                // switch, and the break after it then leaves the
                                                                                // state switch for the tail right after it, the same
                                                                                // place state 1755526 goes.
                                                                                case 1754413:
                                                                                    switch (selector) {
                                                                                        case 1746694:
                                                                                            break forkStep;
                                                                                        case 1749666:
                                                                                            break restartStep;
                                                                                        case 1751651:
                                                                                            break holdStep;
                                                                                        case 1753516:
                                                                                            break branchStep;
                                                                                        case 1754441:
                                                                                            break probeStep;
                                                                                        case 1755462:
                                                                                            break tagStep;
                                                                                        default:
                                                                                            break;
                                                                                    }
                                                                                    break;
                                                                                // product is height() * FlowGuard.count(), wrapping
                                                                                // on overflow, and pendingState is 1810545 on both
                                                                                // paths. A non-negative drift() resolves
                                                                                // FlowTable.forkToken(); otherwise the viaIndexKey
                                                                                // tail resolves FlowGuard.doneToken().
                                                                                case 1754507:
                                                                                    {
                                                                                        int left = com.android.xiu.widget.app.main.FlowGuard.count();
                                                                                        product = BrileRiaMod0.Predicates.height() * left;
                                                                                        pendingState = 1810545;
                                                                                        if (BrileRiaMod0.Predicates.drift() >= 0) {
                                                                                            state = com.android.xiu.widget.app.main.FlowTable.stateCode(com.android.xiu.widget.app.main.FlowTable.forkToken());
                                                                                            pendingState = 1810545;
                                                                                            continue;
                                                                                        }
                                                                                        indexKey = com.android.xiu.widget.app.main.FlowGuard.doneToken();
                                                                                        break viaIndexKey;
                                                                                    }
                                                                                // Replaces product with weight, so state 1750721
                                                                                // combines whichever of the two was set last.
                                                                                case 1754531:
                                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateIndex(com.android.xiu.widget.app.main.FlowGuard.flagToken());
                                                                                    product = weight;
                                                                                    continue;
                                                                                // Copies lastKey into heldKey on both branches. The
                                                                                // divisor is level() * (gauge ^ mask ^ 0x4d0), so a
                                                                                // zero level() throws before the comparison is made.
                                                                                case 1754533:
                                                                                    if (com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                            / (com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                            * (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                                            ^ (StringConstants.mask ^ 0x4d0))) != 0) {
                                                                                        state = com.android.xiu.widget.app.main.FlowTable.stateCode(com.android.xiu.widget.app.main.FlowGuard.keyToken());
                                                                                        heldKey = lastKey;
                                                                                        continue;
                                                                                    }
                                                                                    state = BrileRiaMod0.Predicates.stateIndex(com.android.xiu.widget.app.main.FlowTable.stopToken());
                                                                                    heldKey = lastKey;
                                                                                    continue;
                                                                                // Saves failKey into savedKey, then leaves through
                                                                                // viaHashKey with FlowTable.openToken().
                                                                                case 1754539:
                                                                                    hashKey = com.android.xiu.widget.app.main.FlowTable.openToken();
                                                                                    savedKey = failKey;
                                                                                    break viaHashKey;
                                                                                // Sets failKey and its hash failState, then a
                                                                                // ternary picks which token Predicates.stateCode
                                                                                // resolves; Java evaluates only the chosen operand,
                                                                                // so just one of holdToken() and forkToken() is
                                                                                // called. Unwinding the negations, the test is span
                                                                                // + (salt ^ 0x1b0) + level * (gauge ^ salt ^
                                                                                // 0xfffff2f3) + (mask ^ 0xfffffd56) >= 0.
                                                                                case 1754629:
                                                                                    failKey = BrileRiaMod0.Predicates.failToken();
                                                                                    failState = BrileRiaMod0.Predicates.stateHash(failKey);
                                                                                    state = BrileRiaMod0.Predicates.stateCode(0 - (0
                                                                                            - (BrileRiaMod0.Predicates.span()
                                                                                            + (BrileRiaMod0.Predicates.salt ^ 0x1b0))
                                                                                            - com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                            * (com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                                            ^ (BrileRiaMod0.Predicates.salt
                                                                                            ^ 0xfffff2f3)))
                                                                                            + (StringConstants.mask ^ 0xfffffd56) >= 0
                                                                                            ? BrileRiaMod0.Predicates.holdToken()
                                                                                            : com.android.xiu.widget.app.main.FlowGuard.forkToken());
                                                                                    continue;
                                                                                // Jumps to the waitStep tail.
                                                                                case 1754661:
                                                                                    break waitStep;
                                                                                // A plain break to the tail right after the state
                                                                                // switch.
                                                                                case 1755526:
                                                                                    break;
                                                                                // The only return in the constructor. A non-negative
                                                                                // FlowTable.pulse() looks up
                                                                                // StringConstants.timeKey() through FlowGuard,
                                                                                // converts the result with Predicates.toLong into a
                                                                                // boxed Long, and stores it under
                                                                                // FlowGuard.timeKey(). A non-positive
                                                                                // StringConstants.beat() then reads text, parses it
                                                                                // and prints it to standard output.
                                                                                case 1755616:
                                                                                    if (com.android.xiu.widget.app.main.FlowTable.pulse()
                                                                                            >= 0) {
                                                                                        Long stamp = BrileRiaMod0.Predicates.toLong(com.android.xiu.widget.app.main.FlowGuard.lookup(StringConstants.timeKey()));
                                                                                        StringConstants.store(com.android.xiu.widget.app.main.FlowGuard.timeKey(),
                                                                                                stamp);
                                                                                    }
                                                                                    if (StringConstants.beat() <= 0) {
                                                                                        // Float.parseFloat throws NullPointerException for
                                                                                        // null and NumberFormatException for text that is
                                                                                        // not a number; either one escapes the constructor.
                                                                                        float parsed = Float.parseFloat(com.android.xiu.widget.app.main.FlowGuard.readText(""));
                                                                                        System.out.println(parsed);
                                                                                    }
                                                                                    return;
                                                                                // The test is driven by baseLevel and offset from
                                                                                // state 1750627, and a positive result goes to the
                                                                                // outermost tail. Otherwise Ticks.tick becomes 56,
                                                                                // holdState is fixed from joinKey for state 1752610,
                                                                                // and a new state is computed.
                                                                                case 1755620:
                                                                                    {
                                                                                        int left = com.android.xiu.widget.app.main.FlowTable.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                                ^ 0x2fa);
                                                                                        // right is left ^ baseLevel. other reduces to right
                                                                                        // & ~mixed, blend to spread ^ offset and lower to
                                                                                        // blend & ~upper, so the test below is (other |
                                                                                        // lower) <= 0.
                                                                                        int right = left & ~baseLevel | ~left & baseLevel;
                                                                                        int mixed = BrileRiaMod0.hidden.Seeds.seed
                                                                                                ^ 0xbd ^ offset;
                                                                                        int other = right
                                                                                                & (~(mixed & ~right | ~mixed & right) ^ right);
                                                                                        int spread = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                                                                ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                                ^ 0x38e);
                                                                                        int blend = spread & ~offset | ~spread & offset;
                                                                                        int upper = StringConstants.mask ^ 0x2aa ^ baseLevel;
                                                                                        int lower = blend
                                                                                                & (~(upper & ~blend | ~upper & blend) ^ blend);
                                                                                        int merged = ~other & lower | ~lower & other;
                                                                                        int joined = other & (~lower ^ other);
                                                                                        if ((joined & merged | joined ^ merged) <= 0) {
                                                                                            Ticks.tick = 56;
                                                                                            holdState = BrileRiaMod0.Predicates.stateHash(joinKey);
                                                                                            int part = BrileRiaMod0.Predicates.drift();
                                                                                            int rest = BrileRiaMod0.Predicates.beat();
                                                                                            // sum is the XOR and overlap the AND of drift and
                                                                                            // beat, so combined is drift | beat. 0xffe541dd is
                                                                                            // the complement of 0x1abe22, so the state is
                                                                                            // combined ^ ((salt ^ 0x1b2) & ~0x1abe22).
                                                                                            int sum = ~part & rest | ~rest & part;
                                                                                            int overlap = part & (~rest ^ part);
                                                                                            int combined = overlap & sum | overlap ^ sum;
                                                                                            int shifted = BrileRiaMod0.Predicates.salt ^ 0x1b2
                                                                                                    ^ combined;
                                                                                            int lowMask = shifted & (0x1abe22 ^ shifted);
                                                                                            int highMask = combined & (0xffe541dd ^ combined);
                                                                                            state = highMask & lowMask | highMask ^ lowMask;
                                                                                            continue;
                                                                                        }
                                                                                        break finalStep;
                                                                                    }
                                                                                // Leaves state unchanged, so the same value is
                                                                                // dispatched again on the next pass.
                                                                                default:
                                                                                    continue;
                                                                            }
                                                                            // Reached by plain breaks from states 1755526 and
                                                                            // 1754413. right is count / (gauge ^ seed ^
                                                                            // 0xffffdd6d), which throws on a zero divisor. other
                                                                            // is mixed & right and spread is left & (right ^
                                                                            // mask ^ 0x2aa); a non-positive spread | other
                                                                            // touches FlowTable and resolves
                                                                            // StringConstants.forkToken().
                                                                            int left = com.android.xiu.widget.app.main.FlowGuard.level();
                                                                            int right = BrileRiaMod0.Predicates.count()
                                                                                    / (BrileRiaMod0.Predicates.gauge()
                                                                                    ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                                    ^ 0xffffdd6d));
                                                                            int mixed = com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                    ^ 0x17a ^ left;
                                                                            int other = mixed & (~right ^ mixed);
                                                                            int spread = left & (~(right ^ (StringConstants.mask ^ 0x2aa))
                                                                                    ^ left);
                                                                            if ((spread & other | spread ^ other) <= 0) {
                                                                                com.android.xiu.widget.app.main.FlowTable.beat();
                                                                                slotKey = StringConstants.forkToken();
                                                                                state = com.android.xiu.widget.app.main.FlowTable.stateIndex(slotKey);
                                                                                continue;
                                                                            }
                                                                            // Undoing the double negation gives drift % level +
                                                                            // (seed ^ 0xfffffe81) + 56707 + (salt ^ 0x1b1). The
                                                                            // modulus throws when level() is zero.
                                                                            state = 0 - (0 - (BrileRiaMod0.Predicates.drift()
                                                                                    % com.android.xiu.widget.app.main.FlowGuard.level()
                                                                                    + (com.android.xiu.widget.app.main.FlowGuard.seed
                                                                                    ^ 0xfffffe81)) - 56707)
                                                                                    + (BrileRiaMod0.Predicates.salt ^ 0x1b1);
                                                                            continue;
                                                                        }
                                                                        // forkStep tail. A positive count() resolves
                                                                        // StringConstants.joinToken(). Otherwise FlowTable
                                                                        // is touched and FlowTable.joinToken() falls into
                                                                        // the viaJoinKey tail.
                                                                        if (BrileRiaMod0.Predicates.count() > 0) {
                                                                            branchKey = StringConstants.joinToken();
                                                                            state = BrileRiaMod0.Predicates.stateIndex(branchKey);
                                                                            continue;
                                                                        }
                                                                        com.android.xiu.widget.app.main.FlowTable.touch();
                                                                        forkKey = com.android.xiu.widget.app.main.FlowTable.joinToken();
                                                                    }
                                                                    // viaJoinKey tail: whichever forkKey arrived is
                                                                    // resolved by Predicates.stateCode.
                                                                    state = BrileRiaMod0.Predicates.stateCode(forkKey);
                                                                    continue;
                                                                }
                                                                // waitStep tail. A non-negative Predicates.beat()
                                                                // sets Toggles.toggle to 85 and resolves
                                                                // Predicates.waitToken(). Otherwise the next state
                                                                // is derived from two drift() readings.
                                                                if (BrileRiaMod0.Predicates.beat() >= 0) {
                                                                    BrileRiaMod0.hidden.Toggles.toggle = 85;
                                                                    state = com.android.xiu.widget.app.main.FlowTable.stateCode(BrileRiaMod0.Predicates.waitToken());
                                                                    continue;
                                                                }
                                                                int left = BrileRiaMod0.Predicates.drift();
                                                                int right = BrileRiaMod0.Predicates.drift();
                                                                int mixed = BrileRiaMod0.Predicates.salt ^ 0x1b2 ^ left;
                                                                int other = mixed & (~right ^ mixed);
                                                                int spread = left & (~(right
                                                                        ^ (BrileRiaMod0.Predicates.salt ^ 0x1b2)) ^ left);
                                                                int blend = spread & other | spread ^ other;
                                                                // blend reduces to spread | other. 0xffe54d95 equals
                                                                // ~0x1ab26a, so upper is blend & 0xffe54d95 and
                                                                // merged is lower & 0x1ab26a. The state is blend ^
                                                                // ((FlowTable.seed ^ 0xfffffd59) & 0x1ab26a).
                                                                int upper = ~0x1ab26a & (~blend ^ 0xffe54d95);
                                                                int lower = blend
                                                                        ^ (com.android.xiu.widget.app.main.FlowTable.seed
                                                                        ^ 0xfffffd59);
                                                                int merged = lower & (0xffe54d95 ^ lower);
                                                                state = merged & upper | upper ^ merged;
                                                                continue;
                                                            }
                                                            // probeStep tail. A non-positive
                                                            // StringConstants.pulse() sets FlowDispatcher.route
                                                            // to 75 and resolves StringConstants.closeToken().
                                                            // Otherwise the state is 1750040 - (Seeds.seed ^
                                                            // 0xffffff42) + (spread | other), with spread and
                                                            // other reduced by a & (~b ^ a) == a & b.
                                                            if (StringConstants.pulse() <= 0) {
                                                                FlowDispatcher.route = 75;
                                                                state = BrileRiaMod0.Predicates.stateCode(StringConstants.closeToken());
                                                                continue;
                                                            }
                                                            int left = BrileRiaMod0.Predicates.span();
                                                            int right = BrileRiaMod0.Predicates.drift();
                                                            int mixed = com.android.xiu.widget.app.main.FlowTable.seed
                                                                    ^ 0xfffffd59 ^ left;
                                                            int other = mixed & (~right ^ mixed);
                                                            int spread = left & (~(right
                                                                    ^ (BrileRiaMod0.hidden.Seeds.seed ^ 0xbd)) ^ left);
                                                            state = 1750072 - ((BrileRiaMod0.hidden.Seeds.seed
                                                                    ^ 0xffffff42) - (spread & other | spread ^ other)) - 32;
                                                            continue;
                                                        }
                                                        // tagStep tail. After the ±1 cancel, the test is
                                                        // (salt ^ 0xfffffe4d) - (Seeds.seed ^ 0xffffff42) +
                                                        // count + count % (FlowTable.seed ^ 0x1277 ^ gauge)
                                                        // <= 0. It picks StringConstants.markToken() when
                                                        // true and tagToken() otherwise; the modulus throws
                                                        // when its divisor is zero.
                                                        int left = BrileRiaMod0.Predicates.count();
                                                        int right = BrileRiaMod0.hidden.Seeds.seed;
                                                        int mixed = BrileRiaMod0.Predicates.count();
                                                        int other = BrileRiaMod0.Predicates.gauge();
                                                        int spread = com.android.xiu.widget.app.main.FlowTable.seed;
                                                        if ((BrileRiaMod0.Predicates.salt ^ 0xfffffe4d) - ((right
                                                                ^ 0xffffff42) - left + 1 - mixed % (spread ^ 0x1277 ^ other) - 1)
                                                                <= 0) {
                                                            StringConstants.pulse();
                                                            hashKey = StringConstants.markToken();
                                                        } else {
                                                            hashKey = StringConstants.tagToken();
                                                        }
                                                    }
                                                    // viaHashKey tail: the hashKey from state 1754539 or
                                                    // the tagStep tail is resolved by
                                                    // FlowTable.stateHash.
                                                    state = com.android.xiu.widget.app.main.FlowTable.stateHash(hashKey);
                                                    continue;
                                                }
                                                // branchStep tail. drift % (beat | mixed) throws
                                                // when the OR is zero. A negative remainder, which
                                                // Java gives only when drift() is negative, leads to
                                                // a computed state. Otherwise Predicates.openToken()
                                                // is resolved.
                                                int left = BrileRiaMod0.Predicates.drift();
                                                int right = BrileRiaMod0.Predicates.beat();
                                                int mixed = com.android.xiu.widget.app.main.FlowGuard.gauge()
                                                        ^ (BrileRiaMod0.Predicates.salt ^ 0xfffff56d);
                                                if (left % (right & mixed | right ^ mixed) < 0) {
                                                    int other = BrileRiaMod0.Predicates.span();
                                                    int spread = BrileRiaMod0.Predicates.count();
                                                    int blend = com.android.xiu.widget.app.main.FlowGuard.seed ^ 0x17a
                                                            ^ other;
                                                    int upper = blend & (~spread ^ blend);
                                                    int lower = other & (~(spread
                                                            ^ (com.android.xiu.widget.app.main.FlowGuard.seed ^ 0x17a))
                                                            ^ other);
                                                    int merged = lower & upper | lower ^ upper;
                                                    int joined = com.android.xiu.widget.app.main.FlowGuard.seed ^ 0x17a
                                                            ^ merged;
                                                    // 0xffe54117 is the complement of 0x1abee8, so part
                                                    // keeps joined's bits inside 0x1abee8 and rest keeps
                                                    // merged's bits outside it. The state is merged ^
                                                    // ((seed ^ 0x17a) & 0x1abee8).
                                                    int part = joined & (0xffe54117 ^ joined);
                                                    int rest = merged & (0x1abee8 ^ merged);
                                                    state = rest & part | rest ^ part;
                                                    continue;
                                                }
                                                branchKey = BrileRiaMod0.Predicates.openToken();
                                                state = BrileRiaMod0.Predicates.stateIndex(branchKey);
                                                continue;
                                            }
                                            // fallbackStep tail. A positive span() computes the
                                            // state from two level() readings as (FlowTable.seed ^
                                            // 0x2a6) + 1749832 + (spread | other) - 9. Otherwise
                                            // Levels.depth becomes 34 and FlowGuard.endToken()
                                            // falls into the viaStateKey tail.
                                            if (BrileRiaMod0.Predicates.span() > 0) {
                                                int left = com.android.xiu.widget.app.main.FlowGuard.level();
                                                int right = com.android.xiu.widget.app.main.FlowGuard.level();
                                                int mixed = StringConstants.mask ^ 0x2aa ^ left;
                                                int other = mixed & (~right ^ mixed);
                                                int spread = left & (~(right
                                                        ^ (com.android.xiu.widget.app.main.FlowTable.seed ^ 0xfffffd59))
                                                        ^ left);
                                                state = (com.android.xiu.widget.app.main.FlowTable.seed ^ 0x2a6)
                                                        - (-1749832 - (spread & other | spread ^ other) + 9);
                                                continue;
                                            }
                                            BrileRiaMod0.hidden.Levels.depth = 34;
                                            stepKey = com.android.xiu.widget.app.main.FlowGuard.endToken();
                                        }
                                        // viaStateKey tail: the stepKey from state 1750721 or the
                                        // fallbackStep tail is resolved by FlowTable.stateCode.
                                        state = com.android.xiu.widget.app.main.FlowTable.stateCode(stepKey);
                                        continue;
                                    }
                                    // upStep tail. Undoing the double negation, the test is level
                                    // + (salt ^ 0xfffffe50) + (drift ^ other) + (Seeds.seed ^
                                    // 0xa1) <= 0, because ~mixed & other | mixed & ~other is XOR.
                                    // True touches FlowTable and resolves
                                    // StringConstants.stopToken(); false resolves
                                    // StringConstants.goToken().
                                    int left = com.android.xiu.widget.app.main.FlowGuard.level();
                                    int right = BrileRiaMod0.Predicates.salt;
                                    int mixed = BrileRiaMod0.Predicates.drift();
                                    int other = BrileRiaMod0.Predicates.pulse()
                                            ^ (com.android.xiu.widget.app.main.FlowTable.seed ^ 0x986);
                                    if (0 - (0 - (left + (right ^ 0xfffffe50)) - (~mixed & other | mixed & ~other))
                                            + (BrileRiaMod0.hidden.Seeds.seed ^ 0xa1) <= 0) {
                                        com.android.xiu.widget.app.main.FlowTable.touch();
                                        tableKey = StringConstants.stopToken();
                                        state = com.android.xiu.widget.app.main.FlowTable.stateCode(tableKey);
                                        continue;
                                    }
                                    slotKey = StringConstants.goToken();
                                    state = com.android.xiu.widget.app.main.FlowTable.stateIndex(slotKey);
                                    continue;
                                }
                                // holdStep tail. A positive FlowTable.beat() computes count %
                                // drift + (Seeds.seed ^ 0xad) + 1747821 + (salt ^ 0xfffffe5c),
                                // which throws when drift() is zero. Otherwise Latches.latch
                                // becomes 78 and Predicates.passToken() falls into the viaIndexKey
                                // tail.
                                if (com.android.xiu.widget.app.main.FlowTable.beat() > 0) {
                                    state = BrileRiaMod0.Predicates.count() % BrileRiaMod0.Predicates.drift()
                                            + (BrileRiaMod0.hidden.Seeds.seed ^ 0xad) - -1747821
                                            + (BrileRiaMod0.Predicates.salt ^ 0xfffffe5c);
                                    continue;
                                }
                                BrileRiaMod0.hidden.Latches.latch = 78;
                                indexKey = BrileRiaMod0.Predicates.passToken();
                            }
                            // viaIndexKey tail: the indexKey from state 1754507 or the holdStep
                            // tail is resolved by FlowTable.stateIndex.
                            state = com.android.xiu.widget.app.main.FlowTable.stateIndex(indexKey);
                            continue;
                        }
                        // entryStep tail. A positive level() builds left from two drift()
                        // readings, with the ±10 cancelling, and sets the state to left ^
                        // ((FlowTable.seed ^ 0xfffffd59) & ~0x1acb65), since 0xffe5349a is
                        // ~0x1acb65. Otherwise FlowTable is touched and StringConstants.pinToken()
                        // falls into the viaCodeKey tail.
                        if (com.android.xiu.widget.app.main.FlowGuard.level() > 0) {
                            int left = BrileRiaMod0.Predicates.drift() + (BrileRiaMod0.Predicates.salt ^ 0xfffffe53) + 10
                                    + BrileRiaMod0.Predicates.drift() - 10 + (BrileRiaMod0.hidden.Seeds.seed ^ 0xa0);
                            int right = com.android.xiu.widget.app.main.FlowTable.seed ^ 0xfffffd59 ^ left;
                            int mixed = right & (0x1acb65 ^ right);
                            int other = left & (0xffe5349a ^ left);
                            state = other & mixed | other ^ mixed;
                            continue;
                        }
                        com.android.xiu.widget.app.main.FlowTable.touch();
                        codeKey = StringConstants.pinToken();
                    }
                    // viaCodeKey tail: the codeKey from state 1748736, state 1750726 or the
                    // entryStep tail is resolved by Predicates.stateCode.
                    state = BrileRiaMod0.Predicates.stateCode(codeKey);
                    continue;
                }
                // restartStep tail. Latches.latch becomes 66 when FlowTable.beat() is not
                // positive. Otherwise the state works out to span * count + (mask ^ 0xfffffd56) +
                // 1744627 + (FlowTable.seed ^ 0xfffffd5b), with the multiply wrapping.
                if (com.android.xiu.widget.app.main.FlowTable.beat() <= 0) {
                    BrileRiaMod0.hidden.Latches.latch = 66;
                    state = BrileRiaMod0.Predicates.stateIndex(com.android.xiu.widget.app.main.FlowTable.goToken());
                    continue;
                }
                state = 0 - (0 - (BrileRiaMod0.Predicates.span() * BrileRiaMod0.Predicates.count() + (StringConstants.mask ^ 0xfffffd56))
                        - 1744627) + (com.android.xiu.widget.app.main.FlowTable.seed ^ 0xfffffd5b);
                continue;
            }
            // Outermost tail. A non-positive StringConstants.pulse() resolves
            // Predicates.closeToken(). Otherwise the state is left | right, rebuilt from its XOR
            // and AND parts, plus (FlowGuard.seed ^ 0xfffffe9e) + 1754524 + (FlowTable.seed ^
            // 0xfffffd43).
            if (StringConstants.pulse() <= 0) {
                state = com.android.xiu.widget.app.main.FlowTable.stateHash(BrileRiaMod0.Predicates.closeToken());
                continue;
            }
            int left = com.android.xiu.widget.app.main.FlowGuard.level();
            int right = BrileRiaMod0.Predicates.beat();
            int mixed = ~left & right | ~right & left;
            int other = left & (~right ^ left);
            state = (other & mixed | other ^ mixed) + (com.android.xiu.widget.app.main.FlowGuard.seed ^ 0xfffffe9e) - -1754524
                    + (com.android.xiu.widget.app.main.FlowTable.seed ^ 0xfffffd43);
        }
    }

    private static native String g(String input);

    /**
     * Its body is in native code; calling it when no matching native implementation is linked
     * throws UnsatisfiedLinkError.
     */
    public static native String _______105(Object value);

    /**
     * Also native, with the same UnsatisfiedLinkError behavior when no implementation is linked.
     */
    public static native short[] ______61();

    /**
     * Both LoadCallback callbacks are native, so the Java side holds no logic for them; like the
     * static natives, they throw UnsatisfiedLinkError if called with no implementation linked.
     */
    @Override
    public native void onFailed();

    @Override
    public native void onSuccess();
}
