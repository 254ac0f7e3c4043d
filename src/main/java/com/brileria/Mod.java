package com.brileria;

import BrileRiaMod0.FlowDispatcher;
import BrileRiaMod0.StringConstants;
import BrileRiaMod0.hidden.StringDecoder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import java.util.concurrent.TimeUnit;

public class Mod implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    protected static Object INSTANCE;
    private static final short[] shortData = null;
    protected LoadCallback CALLBACK;

    // Flattened control flow: each state value selects the next step of the loop.
    static {
        int reg0 = 0;
        Class<Mod> modClass = null;
        int reg1 = 0;
        int reg2 = 0;
        Class<Mod> heldClass = null;
        int reg3 = 0;
        int reg4 = 0;
        int reg5 = 0;
        int target = 0;
        int state = BrileRiaMod0.Lookup.stateOf(StringConstants.anchorKey());
        int reg8 = 0;
        int reg9 = 0;
        dispatch: while (true) {
            String key;
            block2: {
                block3: {
                    String key1;
                    block4: {
                        block5: {
                            block6: {
                                String key2;
                                block7: {
                                    String key3;
                                    block8: {
                                        block9: {
                                            String key4;
                                            String key5;
                                            String key6;
                                            int term10;
                                            int term11;
                                            String key7;
                                            String key8;
                                            int term12;
                                            String key9;
                                            switch (state) {
                                                case 56320:
                                                    break block3;
                                                case 56387:
                                                    if (com.android.xiu.widget.app.main.StringResolver.readSpan() >= 0) {
                                                        state = BrileRiaMod0.Lookup.stateOf(BrileRiaMod0.Lookup.anchorKey());
                                                        target = reg0;
                                                        continue;
                                                    }
                                                    key7 = StringConstants.bridgeKey();
                                                    target = reg0;
                                                    state = com.android.xiu.widget.app.main.StringResolver.stateOf(key7);
                                                    continue;
                                                case 56415:
                                                case 1747931:
                                                case 1749852:
                                                case 1750749:
                                                case 1751589:
                                                case 1754412:
                                                case 1754625:
                                                case 1755528:
                                                    if (com.android.xiu.widget.app.main.MainConstants.readSpan() + 11
                                                            - (BrileRiaMod0.Lookup.readSpan() | StringConstants.xorSeed ^ 0xa8b) - 11
                                                            <= 0) {
                                                        StringDecoder2.seed = 5;
                                                        key3 = com.android.xiu.widget.app.main.MainConstants.anchorKey();
                                                        state = StringConstants.stateOf(key3);
                                                        continue;
                                                    }
                                                    state = com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                            * StringConstants.readScale() + 5 + 1553828 - 5;
                                                    continue;
                                                case 56445:
                                                    state = com.android.xiu.widget.app.main.StringResolver.stateOf(com.android.xiu.widget.app.main.StringResolver.anchorKey());
                                                    continue;
                                                case 56507:
                                                    {
                                                        if (BrileRiaMod0.Lookup.readDepth()
                                                                * (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                + (com.android.xiu.widget.app.main.MainConstants.offset
                                                                ^ 0xffffdfed)) <= 0) {
                                                            StringDecoder.seed = 99;
                                                            key6 = BrileRiaMod0.Lookup.bridgeKey();
                                                            state = BrileRiaMod0.Lookup.stateOf(key6);
                                                            continue;
                                                        }
                                                        int term13 = StringConstants.readScale()
                                                                % com.android.xiu.widget.app.main.StringResolver.readDepth();
                                                        state = term13 & 0x1aba12 | ~term13 & ~0x1aba12;
                                                        continue;
                                                    }
                                                case 1746692:
                                                    modClass = Mod.class;
                                                    if (com.android.xiu.widget.app.main.MainConstants.readDepth() <= 0) {
                                                        if (StringConstants.readScale() >= 0) {
                                                            BrileRiaMod0.FlowFlags.value = 46;
                                                            key8 = BrileRiaMod0.Lookup.cedarKey();
                                                            modClass = Mod.class;
                                                            state = com.android.xiu.widget.app.main.StringResolver.stateFor(key8);
                                                            continue;
                                                        }
                                                        state = 1554761 - (0
                                                                - com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                * StringConstants.readScale());
                                                        continue;
                                                    }
                                                    break block3;
                                                case 1746724:
                                                    if (com.android.xiu.widget.app.main.MainConstants.readLevel() >= 0) {
                                                        StringConstants.touch();
                                                        state = com.android.xiu.widget.app.main.StringResolver.stateOf(StringConstants.cedarKey());
                                                        continue;
                                                    }
                                                    state = BrileRiaMod0.Lookup.readSpan()
                                                            / com.android.xiu.widget.app.main.MainConstants.readSpan() - 11 + 56415
                                                            + 11;
                                                    continue;
                                                case 1746812:
                                                    break block5;
                                                case 1746875:
                                                    com.android.xiu.widget.app.main.StringResolver.bind(0, heldClass);
                                                    if (com.android.xiu.widget.app.main.StringResolver.readLevel() <= 0) {
                                                        int term13 = com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                / BrileRiaMod0.Lookup.readDepth();
                                                        state = term13 & ~0x1aba0a | ~term13 & 0x1aba0a;
                                                        continue;
                                                    }
                                                    break block6;
                                                case 1746878:
                                                    switch (target) {
                                                        case 56511:
                                                            break block8;
                                                        case 1746783:
                                                            break block9;
                                                        case 1751590:
                                                            term10 = BrileRiaMod0.Lookup.readDepth();
                                                            term11 = BrileRiaMod0.Lookup.readSpan();
                                                            state = 1746050 - (0 - (term10 & ~term11 | ~term10 & term11));
                                                            continue;
                                                        case 1752493:
                                                            term12 = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                    * BrileRiaMod0.Lookup.readDepth();
                                                            state = term12 & 0x1b1e58 | ~term12 & ~0x1b1e58;
                                                            continue;
                                                        case 1752579:
                                                            break block5;
                                                        default:
                                                            state = com.android.xiu.widget.app.main.StringResolver.stateOf(BrileRiaMod0.Lookup.anchorKey());
                                                            continue;
                                                    }
                                                case 1746912:
                                                    {
                                                        int term13 = BrileRiaMod0.Lookup.mixSeed ^ 0x1b2 ^ reg8;
                                                        int term14 = term13 & (~reg9 ^ term13);
                                                        int term15 = StringConstants.xorSeed ^ 0x2aa ^ reg9;
                                                        int term16 = term15 & (~reg8 ^ term15);
                                                        int term17 = term14 & term16 | term14 ^ term16;
                                                        int term18 = com.android.xiu.widget.app.main.MainConstants.offset
                                                                ^ 0xfffffd59 ^ term17;
                                                        int term19 = term18 & (0xffe55a3d ^ term18);
                                                        int term20 = term17 & (0x1aa5c2 ^ term17);
                                                        reg5 = term20 & term19 | term20 ^ term19;
                                                        if (BrileRiaMod0.Lookup.readSpan()
                                                                / (com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xffffe254)) != 0) {
                                                            com.android.xiu.widget.app.main.StringResolver.touch();
                                                            state = BrileRiaMod0.Lookup.stateOf(BrileRiaMod0.Lookup.islandKey());
                                                            continue;
                                                        }
                                                        state = StringConstants.readScale() / BrileRiaMod0.Lookup.readSpan() + 18
                                                                + 1755621 - 18;
                                                        continue;
                                                    }
                                                case 1747746:
                                                    if (com.android.xiu.widget.app.main.StringResolver.readDepth() >= 0) {
                                                        key4 = com.android.xiu.widget.app.main.MainConstants.bridgeKey();
                                                        target = reg4;
                                                        state = BrileRiaMod0.Lookup.stateOf(key4);
                                                        continue;
                                                    }
                                                    key5 = com.android.xiu.widget.app.main.StringResolver.bridgeKey();
                                                    target = reg4;
                                                    state = BrileRiaMod0.Lookup.stateOf(key5);
                                                    continue;
                                                case 1747811:
                                                    {
                                                        com.android.xiu.widget.app.main.StringResolver.readCount();
                                                        reg1 = BrileRiaMod0.Lookup.stateFor(BrileRiaMod0.Lookup.deltaKey());
                                                        if (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                * (StringConstants.readScale()
                                                                / (BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xfffff2fa)) != 0) {
                                                            StringDecoder2.seed = 88;
                                                            key5 = BrileRiaMod0.Lookup.emberKey();
                                                            state = BrileRiaMod0.Lookup.stateOf(key5);
                                                            continue;
                                                        }
                                                        state = 0 - (0 - (0 - (0
                                                                - com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                - BrileRiaMod0.Lookup.readDepth())) - 1753638);
                                                        continue;
                                                    }
                                                case 1747837:
                                                    {
                                                        if (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                % (BrileRiaMod0.Lookup.readDepth()
                                                                % (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                ^ 0x1715)) >= 0) {
                                                            BrileRiaMod0.StringDecoder3.seed = 74;
                                                            state = com.android.xiu.widget.app.main.StringResolver.stateOf(BrileRiaMod0.Lookup.fieldKey());
                                                            continue;
                                                        }
                                                        int term13 = StringConstants.readScale();
                                                        int term14 = BrileRiaMod0.Lookup.readSpan();
                                                        state = 1748453 - (0 - (term13 & term14 | term13 ^ term14));
                                                        continue;
                                                    }
                                                case 1748707:
                                                    break;
                                                case 1748831:
                                                    {
                                                        int term13 = com.android.xiu.widget.app.main.MainConstants.readSpan();
                                                        int term14 = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                % (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                ^ 0xffffe4eb);
                                                        if ((term13 & term14 | term13 ^ term14) <= 0) {
                                                            state = BrileRiaMod0.Lookup.stateOf(com.android.xiu.widget.app.main.StringResolver.anchorKey());
                                                            continue;
                                                        }
                                                        int term15 = com.android.xiu.widget.app.main.StringResolver.readDepth();
                                                        int term16 = BrileRiaMod0.Lookup.readDepth();
                                                        state = (term15 & ~term16 | ~term15 & term16) + 20 + 1750399 - 20;
                                                        continue;
                                                    }
                                                case 1748866:
                                                    if (BrileRiaMod0.Lookup.readLevel() <= 0) {
                                                        BrileRiaMod0.hidden.HiddenFlags.value = 48;
                                                        if (BrileRiaMod0.Lookup.readDepth() >= 0) {
                                                            StringConstants.touch();
                                                            state = com.android.xiu.widget.app.main.StringResolver.stateOf(StringConstants.deltaKey());
                                                            continue;
                                                        }
                                                        key9 = BrileRiaMod0.Lookup.grainKey();
                                                        state = com.android.xiu.widget.app.main.StringResolver.stateFor(key9);
                                                        continue;
                                                    }
                                                    break;
                                                case 1749639:
                                                    {
                                                        reg8 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                        reg9 = BrileRiaMod0.Lookup.readLevel();
                                                        int term13 = com.android.xiu.widget.app.main.StringResolver.readDepth();
                                                        int term14 = BrileRiaMod0.Lookup.readSpan();
                                                        int term15 = term13 & term14 | term13 ^ term14;
                                                        state = ~term15 & ~0x1aa6e8 | term15 & 0x1aa6e8;
                                                        continue;
                                                    }
                                                case 1749672:
                                                    reg0 = com.android.xiu.widget.app.main.MainConstants.stateOf(BrileRiaMod0.Lookup.harborKey());
                                                    if (com.android.xiu.widget.app.main.MainConstants.readSpan() <= 0) {
                                                        BrileRiaMod0.Marker.value = 86;
                                                        state = com.android.xiu.widget.app.main.StringResolver.stateFor(StringConstants.jadeKey());
                                                        continue;
                                                    }
                                                    key1 = com.android.xiu.widget.app.main.StringResolver.cedarKey();
                                                    break block4;
                                                case 1749855:
                                                    state = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                            / BrileRiaMod0.Lookup.readSpan() + 4 + 1749673 - 4;
                                                    continue;
                                                case 1750569:
                                                    term12 = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                            * BrileRiaMod0.Lookup.readDepth();
                                                    state = term12 & 0x1b1e58 | ~term12 & ~0x1b1e58;
                                                    continue;
                                                case 1750719:
                                                    key3 = com.android.xiu.widget.app.main.MainConstants.cedarKey();
                                                    heldClass = null;
                                                    state = StringConstants.stateOf(key3);
                                                    continue;
                                                case 1750786:
                                                    break block6;
                                                case 1750816:
                                                    if (com.android.xiu.widget.app.main.MainConstants.readSpan() + 29
                                                            - BrileRiaMod0.Lookup.readSpan() * (StringConstants.xorSeed ^ 0xffffff75)
                                                            - 29 <= 0) {
                                                        com.android.xiu.widget.app.main.StringResolver.touch();
                                                        key9 = StringConstants.emberKey();
                                                        state = com.android.xiu.widget.app.main.StringResolver.stateFor(key9);
                                                        continue;
                                                    }
                                                    state = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                            % com.android.xiu.widget.app.main.StringResolver.readDepth() + 19
                                                            + 1754407 - 19;
                                                    continue;
                                                case 1751528:
                                                    term10 = BrileRiaMod0.Lookup.readDepth();
                                                    term11 = BrileRiaMod0.Lookup.readSpan();
                                                    state = 1746050 - (0 - (term10 & ~term11 | ~term10 & term11));
                                                    continue;
                                                case 1751560:
                                                    {
                                                        BrileRiaMod0.Counter.value = 0;
                                                        int term13 = BrileRiaMod0.Lookup.readSpan();
                                                        int term14 = StringConstants.readScale()
                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0x20e1);
                                                        if ((term13 & term14 | term13 ^ term14) >= 0) {
                                                            StringDecoder2.seed = 23;
                                                            state = com.android.xiu.widget.app.main.MainConstants.stateFor(com.android.xiu.widget.app.main.StringResolver.deltaKey());
                                                            continue;
                                                        }
                                                        state = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                / StringConstants.readScale() - 9 + 1755431 + 9;
                                                        continue;
                                                    }
                                                case 1751710:
                                                    if (BrileRiaMod0.Lookup.readSpan() - 7 - (StringConstants.readScale()
                                                            + (BrileRiaMod0.Lookup.mixSeed ^ 0xffffef3d)) + 7 >= 0) {
                                                        state = BrileRiaMod0.Lookup.stateOf(com.android.xiu.widget.app.main.MainConstants.cedarKey());
                                                        target = reg2;
                                                        continue;
                                                    }
                                                    key = com.android.xiu.widget.app.main.StringResolver.emberKey();
                                                    target = reg2;
                                                    break block2;
                                                case 1752524:
                                                    break block8;
                                                case 1752615:
                                                    StringConstants.register(heldClass);
                                                    reg3 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                    if (BrileRiaMod0.Lookup.readSpan() >= 0) {
                                                        state = BrileRiaMod0.Lookup.stateOf(com.android.xiu.widget.app.main.MainConstants.emberKey());
                                                        continue;
                                                    }
                                                    key4 = StringConstants.deltaKey();
                                                    state = BrileRiaMod0.Lookup.stateOf(key4);
                                                    continue;
                                                case 1753481:
                                                    {
                                                        int term13 = BrileRiaMod0.Lookup.readWidth();
                                                        int term14 = com.android.xiu.widget.app.main.MainConstants.offset
                                                                ^ 0xfffffd59 ^ reg3;
                                                        int term15 = term14 & (~term13 ^ term14);
                                                        int term16 = term13 ^ (BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xbd);
                                                        int term17 = term16 & (~reg3 ^ term16);
                                                        reg4 = (term17 & term15 | term17 ^ term15) + 20 + 55784 - 20;
                                                        if (com.android.xiu.widget.app.main.MainConstants.readSpan() <= 0) {
                                                            com.android.xiu.widget.app.main.StringResolver.touch();
                                                            state = StringConstants.stateOf(BrileRiaMod0.Lookup.jadeKey());
                                                            continue;
                                                        }
                                                        key = BrileRiaMod0.Lookup.kernelKey();
                                                        break block2;
                                                    }
                                                case 1753538:
                                                    target = BrileRiaMod0.Lookup.stateFor(StringConstants.fieldKey());
                                                    if (com.android.xiu.widget.app.main.MainConstants.readLevel() >= 0) {
                                                        BrileRiaMod0.Marker.value = 86;
                                                        state = com.android.xiu.widget.app.main.StringResolver.stateOf(StringConstants.anchorKey());
                                                        continue;
                                                    }
                                                    key2 = StringConstants.grainKey();
                                                    break block7;
                                                case 1753574:
                                                    break block9;
                                                case 1753665:
                                                    break dispatch;
                                                case 1754415:
                                                    {
                                                        int term13 = BrileRiaMod0.Lookup.readDepth();
                                                        int term14 = com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                + (StringConstants.xorSeed ^ 0xc90);
                                                        if ((term13 & term14 | term13 ^ term14) >= 0) {
                                                            state = BrileRiaMod0.Lookup.stateOf(StringConstants.harborKey());
                                                            heldClass = modClass;
                                                            target = reg1;
                                                            continue;
                                                        }
                                                        key8 = com.android.xiu.widget.app.main.MainConstants.deltaKey();
                                                        heldClass = modClass;
                                                        target = reg1;
                                                        state = com.android.xiu.widget.app.main.StringResolver.stateFor(key8);
                                                        continue;
                                                    }
                                                case 1755430:
                                                    target = BrileRiaMod0.Lookup.stateFor(com.android.xiu.widget.app.main.StringResolver.fieldKey());
                                                    if (BrileRiaMod0.Lookup.readDepth() % (BrileRiaMod0.Lookup.readDepth()
                                                            + (BrileRiaMod0.Lookup.mixSeed ^ 0xfffff935)) >= 0) {
                                                        key7 = StringConstants.islandKey();
                                                        state = com.android.xiu.widget.app.main.StringResolver.stateOf(key7);
                                                        continue;
                                                    }
                                                    state = StringConstants.stateOf(BrileRiaMod0.Lookup.nectarKey());
                                                    continue;
                                                case 1755438:
                                                    {
                                                        int term13 = BrileRiaMod0.Lookup.readLevel();
                                                        int term14 = BrileRiaMod0.Lookup.mixSeed;
                                                        int term15 = BrileRiaMod0.Lookup.readHeight();
                                                        int term16 = com.android.xiu.widget.app.main.MainConstants.offset;
                                                        int term17 = BrileRiaMod0.Lookup.mixSeed;
                                                        reg2 = (BrileRiaMod0.Lookup.mixSeed ^ 0xfffffe4d) - ((term17
                                                                ^ 0xfffffe4d)
                                                                - (term13 + (term14 ^ 0x1a9) + 16 - term15 - 16 + (term16 ^ 0x2ba))
                                                                + 0 - 1750850 + 0);
                                                        heldClass = modClass;
                                                        state = BrileRiaMod0.Lookup.stateOf(BrileRiaMod0.Lookup.islandKey());
                                                        continue;
                                                    }
                                                case 1755464:
                                                    state = com.android.xiu.widget.app.main.StringResolver.stateOf(BrileRiaMod0.Lookup.anchorKey());
                                                    continue;
                                                case 1755560:
                                                    if (com.android.xiu.widget.app.main.MainConstants.readLevel() >= 0) {
                                                        BrileRiaMod0.FlowFlags.value = 17;
                                                        state = com.android.xiu.widget.app.main.MainConstants.stateFor(com.android.xiu.widget.app.main.StringResolver.bridgeKey());
                                                        continue;
                                                    }
                                                    key6 = BrileRiaMod0.Lookup.ledgerKey();
                                                    state = BrileRiaMod0.Lookup.stateOf(key6);
                                                    continue;
                                                case 1755621:
                                                    state = com.android.xiu.widget.app.main.StringResolver.stateFor(BrileRiaMod0.Lookup.meadowKey());
                                                    target = reg5;
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                            if (BrileRiaMod0.Lookup.readSpan()
                                                    / (StringConstants.readScale() + (BrileRiaMod0.Lookup.mixSeed ^ 0xffffed42)) != 0) {
                                                com.android.xiu.widget.app.main.StringResolver.readWidth();
                                                state = com.android.xiu.widget.app.main.StringResolver.stateOf(com.android.xiu.widget.app.main.MainConstants.fieldKey());
                                                continue;
                                            }
                                            state = 1750832 - (0 - (com.android.xiu.widget.app.main.StringResolver.readDepth() + 31
                                                    - com.android.xiu.widget.app.main.MainConstants.readSpan() - 31));
                                            continue;
                                        }
                                        if (com.android.xiu.widget.app.main.MainConstants.readSpan() <= 0) {
                                            key = StringConstants.kernelKey();
                                            break block2;
                                        }
                                        key2 = com.android.xiu.widget.app.main.StringResolver.deltaKey();
                                        break block7;
                                    }
                                    int term10 = com.android.xiu.widget.app.main.StringResolver.readDepth();
                                    int term11 = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                            + (com.android.xiu.widget.app.main.StringResolver.magicOffset ^ 0xffffdfbd);
                                    if ((term10 & term11 | term10 ^ term11) < 0) {
                                        key3 = StringConstants.ledgerKey();
                                        state = StringConstants.stateOf(key3);
                                        continue;
                                    }
                                    BrileRiaMod0.Marker.value = 4;
                                    key2 = com.android.xiu.widget.app.main.StringResolver.grainKey();
                                }
                                state = BrileRiaMod0.Lookup.stateOf(key2);
                                continue;
                            }
                            int term10 = BrileRiaMod0.Lookup.readSpan();
                            int term11 = com.android.xiu.widget.app.main.MainConstants.readSpan();
                            int term12 = term10 & term11 | term10 ^ term11;
                            state = term12 & 0x1ac969 | ~term12 & ~0x1ac969;
                            continue;
                        }
                        if (BrileRiaMod0.Lookup.readSpan()
                                % (BrileRiaMod0.Lookup.readDepth() | BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xfffff26e) < 0) {
                            int term10 = StringConstants.readScale();
                            int term11 = com.android.xiu.widget.app.main.StringResolver.readDepth();
                            state = (term10 & term11 | term10 ^ term11) - -1748875;
                            continue;
                        }
                        key1 = StringConstants.meadowKey();
                    }
                    state = com.android.xiu.widget.app.main.MainConstants.stateFor(key1);
                    continue;
                }
                if (StringConstants.readScale() >= 0) {
                    state = StringConstants.stateOf(StringConstants.nectarKey());
                    continue;
                }
                key = StringConstants.jadeKey();
            }
            state = com.android.xiu.widget.app.main.StringResolver.stateOf(key);
        }
    }

    public Mod(Context context) {
        int reg0 = 0;
        int reg1 = 0;
        String text0 = null;
        Double parsed = null;
        int reg2 = 0;
        String text1 = null;
        int reg3 = 0;
        int reg4 = 0;
        String text2 = null;
        int reg5 = 0;
        String text3 = null;
        String text4 = null;
        int target = 0;
        int state = BrileRiaMod0.Lookup.resolveState(BrileRiaMod0.Lookup.orbitKey());
        String text5 = null;
        int reg8 = 0;
        // Flattened control flow: each state value selects the next step of the loop.
        while (true) {
            block2: {
                String key6;
                block3: {
                    block4: {
                        String key7;
                        block5: {
                            block6: {
                                String key8;
                                block7: {
                                    String key9;
                                    block8: {
                                        block9: {
                                            String key10;
                                            block10: {
                                                String key11;
                                                block11: {
                                                    String key12;
                                                    block12: {
                                                        block13: {
                                                            block14: {
                                                                block15: {
                                                                    block16: {
                                                                        String key13;
                                                                        block17: {
                                                                            String key14;
                                                                            String key15;
                                                                            String key16;
                                                                            String key17;
                                                                            switch (state) {
                                                                                case 56354:
                                                                                    break block2;
                                                                                case 56358:
                                                                                case 56449:
                                                                                    {
                                                                                        int term9 = BrileRiaMod0.Lookup.readCount();
                                                                                        if (BrileRiaMod0.Lookup.readHeight() - (0
                                                                                                - (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xffffe234))) - 25
                                                                                                - ((com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0x2a6) - term9) + 25 >= 0) {
                                                                                            key8 = com.android.xiu.widget.app.main.MainConstants.grainKey();
                                                                                            state = BrileRiaMod0.Lookup.resolveState(key8);
                                                                                            continue;
                                                                                        }
                                                                                        key9 = StringConstants.orbitKey();
                                                                                        state = BrileRiaMod0.Lookup.resolveState(key9);
                                                                                        continue;
                                                                                    }
                                                                                case 56359:
                                                                                    if (com.android.xiu.widget.app.main.StringResolver.readHeight()
                                                                                            >= 0) {
                                                                                        BrileRiaMod0.Lookup.readMode();
                                                                                        text0 = com.android.xiu.widget.app.main.MainConstants.harborKey();
                                                                                        key12 = com.android.xiu.widget.app.main.StringResolver.harborKey();
                                                                                        state = BrileRiaMod0.Lookup.resolveState(key12);
                                                                                        continue;
                                                                                    }
                                                                                    break block4;
                                                                                case 56389:
                                                                                    if (com.android.xiu.widget.app.main.StringResolver.readWidth()
                                                                                            >= 0) {
                                                                                        Long stored = BrileRiaMod0.Lookup.toLong(com.android.xiu.widget.app.main.StringResolver.lookup(BrileRiaMod0.Lookup.pebbleKey()));
                                                                                        StringConstants.storeLong(com.android.xiu.widget.app.main.StringResolver.longTarget(),
                                                                                                stored);
                                                                                    }
                                                                                    if (BrileRiaMod0.hidden.HiddenConfig.checkReady() <= 0) {
                                                                                        long parseLong = Long.parseLong(com.android.xiu.widget.app.main.MainConstants.readText(""));
                                                                                        System.out.println(parseLong);
                                                                                    }
                                                                                    return;
                                                                                case 56537:
                                                                                    key15 = com.android.xiu.widget.app.main.MainConstants.islandKey();
                                                                                    text2 = text1;
                                                                                    reg4 = reg3;
                                                                                    state = com.android.xiu.widget.app.main.MainConstants.resolveState(key15);
                                                                                    continue;
                                                                                case 1746749:
                                                                                    switch (target) {
                                                                                        case 1746907:
                                                                                            break block6;
                                                                                        case 1747812:
                                                                                            break block7;
                                                                                        case 1747935:
                                                                                            break block8;
                                                                                        case 1750812:
                                                                                            break block9;
                                                                                        case 1751593:
                                                                                            break block11;
                                                                                        case 1752610:
                                                                                            break block12;
                                                                                        case 1753636:
                                                                                            break block2;
                                                                                        case 1754662:
                                                                                            break block13;
                                                                                        default:
                                                                                            break block14;
                                                                                    }
                                                                                case 1746758:
                                                                                    {
                                                                                        if (com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                + (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0x2a1) - 11
                                                                                                - BrileRiaMod0.Lookup.readCount()
                                                                                                % (StringConstants.readScale()
                                                                                                ^ (StringConstants.xorSeed ^ 0xffffe946)) + 11
                                                                                                + (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xbb) <= 0) {
                                                                                            FlowDispatcher.flag = 28;
                                                                                            key14 = BrileRiaMod0.Lookup.ravenKey();
                                                                                            target = reg0;
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.lookupState(key14);
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term10 = BrileRiaMod0.Lookup.readLevel();
                                                                                        int term11 = ~term9 & term10 | ~term10 & term9;
                                                                                        int term12 = term9 & (~term10 ^ term9);
                                                                                        int term13 = term12 & term11 | term12 ^ term11;
                                                                                        int term14 = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xbd ^ term13;
                                                                                        int term15 = term14 & (0xffe55a7d ^ term14);
                                                                                        int term16 = term13 & (0x1aa582 ^ term13);
                                                                                        target = reg0;
                                                                                        state = term16 & term15 | term16 ^ term15;
                                                                                        continue;
                                                                                    }
                                                                                case 1746816:
                                                                                    break block15;
                                                                                case 1746905:
                                                                                    {
                                                                                        int term9 = BrileRiaMod0.Lookup.readHeight();
                                                                                        int term10 = com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                % (BrileRiaMod0.Lookup.readDepth()
                                                                                                ^ (BrileRiaMod0.Lookup.mixSeed ^ 0x1fdc));
                                                                                        int term11 = ~term9 & term10 | ~term10 & term9;
                                                                                        int term12 = term9 & (~term10 ^ term9);
                                                                                        if ((term12 & term11 | term12 ^ term11) >= 0) {
                                                                                            StringConstants.readTone();
                                                                                            state = BrileRiaMod0.Lookup.stateFor(com.android.xiu.widget.app.main.MainConstants.islandKey());
                                                                                            text2 = text3;
                                                                                            reg4 = reg2;
                                                                                            continue;
                                                                                        }
                                                                                        key17 = BrileRiaMod0.Lookup.saddleKey();
                                                                                        text2 = text3;
                                                                                        reg4 = reg2;
                                                                                        state = BrileRiaMod0.Lookup.resolveState(key17);
                                                                                        continue;
                                                                                    }
                                                                                case 1747715:
                                                                                case 1747933:
                                                                                case 1751590:
                                                                                case 1751685:
                                                                                case 1751709:
                                                                                    {
                                                                                        int term9 = BrileRiaMod0.Lookup.readLevel();
                                                                                        int term10 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term11 = com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                                                ^ (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0xffffe10b);
                                                                                        int term12 = term10 & term11 | term10 ^ term11;
                                                                                        int term13 = StringConstants.xorSeed ^ 0x2aa ^ term9;
                                                                                        int term14 = term13 & (~term12 ^ term13);
                                                                                        int term15 = term9
                                                                                                & (~(term12 ^ (StringConstants.xorSeed ^ 0x2aa)) ^ term9);
                                                                                        if ((term15 & term14 | term15 ^ term14) >= 0) {
                                                                                            FlowDispatcher.flag = 5;
                                                                                            state = BrileRiaMod0.Lookup.stateFor(BrileRiaMod0.Lookup.timberKey());
                                                                                            continue;
                                                                                        }
                                                                                        int term16 = BrileRiaMod0.Lookup.readHeight();
                                                                                        int term17 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term18 = ~term16 & term17 | ~term17 & term16;
                                                                                        int term19 = term16 & (~term17 ^ term16);
                                                                                        int term20 = term19 & term18 | term19 ^ term18;
                                                                                        int term21 = StringConstants.xorSeed ^ 0x2aa ^ term20;
                                                                                        int term22 = term21 & (0x1aaef3 ^ term21);
                                                                                        int term23 = term20 & (0xffe5510c ^ term20);
                                                                                        state = term23 & term22 | term23 ^ term22;
                                                                                        continue;
                                                                                    }
                                                                                case 1747750:
                                                                                    {
                                                                                        int term9 = com.android.xiu.widget.app.main.MainConstants.readWidth()
                                                                                                - (0 - (BrileRiaMod0.Lookup.readDepth()
                                                                                                ^ (StringConstants.xorSeed ^ 0x2d7)))
                                                                                                + (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xab) - (0
                                                                                                - com.android.xiu.widget.app.main.MainConstants.readWidth())
                                                                                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0xfffffe92) - 26 + (StringConstants.readScale()
                                                                                                ^ (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0x25)) + 26;
                                                                                        int term10 = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                                                ^ (StringConstants.xorSeed ^ 0x12a);
                                                                                        int term11 = term10 & ~term9 | ~term10 & term9;
                                                                                        int term12 = term11 & (~(0x1ab82b & term11
                                                                                                | ~term11 & ~0x1ab82b) ^ term11);
                                                                                        int term13 = term9 & (~(~0x1ab82b & term9
                                                                                                | ~term9 & 0x1ab82b) ^ term9);
                                                                                        int term14 = ~term12 & term13 | ~term13 & term12;
                                                                                        int term15 = term13 & (~term12 ^ term13);
                                                                                        target = term14 ^ term15 | term15 & term14;
                                                                                        state = 1747481 - (0 - (BrileRiaMod0.Lookup.readWidth()
                                                                                                * BrileRiaMod0.Lookup.readLevel()
                                                                                                + (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xb8))) + (BrileRiaMod0.Lookup.mixSeed
                                                                                                ^ 0xfffffe4b);
                                                                                        continue;
                                                                                    }
                                                                                case 1747807:
                                                                                    {
                                                                                        com.android.xiu.widget.app.main.MainConstants.store(com.android.xiu.widget.app.main.MainConstants.storeSlot(),
                                                                                                text3);
                                                                                        text4 = com.android.xiu.widget.app.main.StringResolver.valleyKey();
                                                                                        if (BrileRiaMod0.Lookup.readWidth()
                                                                                                + (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xffffff5d) - 6
                                                                                                - BrileRiaMod0.Lookup.readHeight()
                                                                                                * (com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0x1f3e)) + 6 + (StringConstants.xorSeed ^ 0x2b4)
                                                                                                >= 0) {
                                                                                            BrileRiaMod0.hidden.HiddenFlags.value = 66;
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.resolveState(StringConstants.pebbleKey());
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = BrileRiaMod0.Lookup.readLevel();
                                                                                        int term10 = com.android.xiu.widget.app.main.StringResolver.magicOffset;
                                                                                        int term11 = BrileRiaMod0.Lookup.readWidth();
                                                                                        int term12 = StringConstants.xorSeed;
                                                                                        int term13 = StringConstants.xorSeed;
                                                                                        state = (BrileRiaMod0.Lookup.mixSeed ^ 0xfffffe4d)
                                                                                                - ((term13 ^ 0xfffffd55) - (term9
                                                                                                + (term10 ^ 0x16b) + 30 - term11 - 30
                                                                                                + (term12 ^ 0xfffffd47)) + 13 - 1755687
                                                                                                - 13);
                                                                                        continue;
                                                                                    }
                                                                                case 1748614:
                                                                                case 1748833:
                                                                                case 1749602:
                                                                                case 1750533:
                                                                                case 1751563:
                                                                                case 1753512:
                                                                                case 1754658:
                                                                                    {
                                                                                        if (BrileRiaMod0.Lookup.readHeight()
                                                                                                / (BrileRiaMod0.Lookup.readLevel()
                                                                                                % (com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xfffff2b2))) >= 0) {
                                                                                            key7 = com.android.xiu.widget.app.main.StringResolver.willowKey();
                                                                                            break block5;
                                                                                        }
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth()
                                                                                                + (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xffffff4e) + 7
                                                                                                - BrileRiaMod0.Lookup.readHeight() - 7
                                                                                                + (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0xfffffd52);
                                                                                        int term10 = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xbd ^ term9;
                                                                                        int term11 = term10 & (0xffe55be8 ^ term10);
                                                                                        int term12 = term9 & (0x1aa417 ^ term9);
                                                                                        state = term12 & term11 | term12 ^ term11;
                                                                                        continue;
                                                                                    }
                                                                                case 1748707:
                                                                                    target = com.android.xiu.widget.app.main.MainConstants.targetOf(text4);
                                                                                    key10 = com.android.xiu.widget.app.main.MainConstants.jadeKey();
                                                                                    break block10;
                                                                                case 1748772:
                                                                                    text4 = StringConstants.quarryKey();
                                                                                    state = BrileRiaMod0.Lookup.stateFor(com.android.xiu.widget.app.main.MainConstants.kernelKey());
                                                                                    continue;
                                                                                case 1748826:
                                                                                    {
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth();
                                                                                        int term10 = BrileRiaMod0.Lookup.readHeight();
                                                                                        int term11 = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                                                                                ^ (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0xfffff878);
                                                                                        int term12 = term10 & ~term11 | ~term10 & term11;
                                                                                        int term13 = BrileRiaMod0.Lookup.mixSeed ^ 0x1b2
                                                                                                ^ term9;
                                                                                        int term14 = term13 & (~term12 ^ term13);
                                                                                        int term15 = term9 & (~(term12
                                                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xbd)) ^ term9);
                                                                                        if ((term15 & term14 | term15 ^ term14) <= 0) {
                                                                                            com.android.xiu.widget.app.main.MainConstants.readDepth();
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.lookupState(StringConstants.ravenKey());
                                                                                            continue;
                                                                                        }
                                                                                        int term16 = com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                + (StringConstants.xorSeed ^ 0x2bc) + 15
                                                                                                + BrileRiaMod0.Lookup.readWidth() - 15
                                                                                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0xfffffe92);
                                                                                        int term17 = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0x17a ^ term16;
                                                                                        int term18 = term17 & (0xffe5525e ^ term17);
                                                                                        int term19 = term16 & (0x1aada1 ^ term16);
                                                                                        state = term19 & term18 | term19 ^ term18;
                                                                                        continue;
                                                                                    }
                                                                                case 1748834:
                                                                                    {
                                                                                        reg0 = StringConstants.stateFor(com.android.xiu.widget.app.main.StringResolver.zephyrKey());
                                                                                        int term9 = BrileRiaMod0.Lookup.readLevel();
                                                                                        int term10 = BrileRiaMod0.Lookup.readLevel()
                                                                                                / (StringConstants.readScale()
                                                                                                ^ (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0x2507));
                                                                                        int term11 = com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0xfffffd59 ^ term9;
                                                                                        int term12 = term11 & (~term10 ^ term11);
                                                                                        int term13 = term9 & (~(term10
                                                                                                ^ (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0x17a)) ^ term9);
                                                                                        if ((term13 & term12 | term13 ^ term12) <= 0) {
                                                                                            BrileRiaMod0.Lookup.readRank();
                                                                                            text3 = null;
                                                                                            state = BrileRiaMod0.Lookup.resolveState(com.android.xiu.widget.app.main.StringResolver.islandKey());
                                                                                            continue;
                                                                                        }
                                                                                        key6 = com.android.xiu.widget.app.main.StringResolver.jadeKey();
                                                                                        text3 = null;
                                                                                        break block3;
                                                                                    }
                                                                                case 1748863:
                                                                                    break block9;
                                                                                case 1748866:
                                                                                    break block6;
                                                                                case 1749575:
                                                                                    break block16;
                                                                                case 1749601:
                                                                                    if (com.android.xiu.widget.app.main.MainConstants.readDepth()
                                                                                            <= 0) {
                                                                                        parsed = com.android.xiu.widget.app.main.StringResolver.toDouble(BrileRiaMod0.Lookup.unwrap(BrileRiaMod0.Lookup.quarryKey()));
                                                                                        int term9 = BrileRiaMod0.Lookup.readLevel();
                                                                                        if (BrileRiaMod0.Lookup.readCount() + 19
                                                                                                + (BrileRiaMod0.Lookup.readSpan()
                                                                                                ^ (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0x16cf)) - 19 + 24
                                                                                                - ((BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xffffff42) - term9) - 24 < 0) {
                                                                                            int term10 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                            int term11 = BrileRiaMod0.Lookup.readHeight();
                                                                                            state = term10 + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                    ^ 0x16f) + 6 - term11 - 6
                                                                                                    + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                    ^ 0xfffffe93) - 2 + 1752070 + 2;
                                                                                            continue;
                                                                                        }
                                                                                        state = com.android.xiu.widget.app.main.MainConstants.stateOf(com.android.xiu.widget.app.main.StringResolver.kernelKey());
                                                                                        continue;
                                                                                    }
                                                                                    break block15;
                                                                                case 1749634:
                                                                                    {
                                                                                        if (com.android.xiu.widget.app.main.StringResolver.readCount()
                                                                                                <= 0) {
                                                                                            com.android.xiu.widget.app.main.MainConstants.touch();
                                                                                            state = BrileRiaMod0.Lookup.stateFor(StringConstants.saddleKey());
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth();
                                                                                        int term10 = BrileRiaMod0.Lookup.mixSeed;
                                                                                        int term11 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term12 = BrileRiaMod0.hidden.HiddenConfig.configBits;
                                                                                        state = 1748781
                                                                                                - ((com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0xfffffe85) - (term9 + (term10 ^ 0xfffffe4f)
                                                                                                - (0 - term11) + (term12 ^ 0xbc))) + 14;
                                                                                        continue;
                                                                                    }
                                                                                case 1749639:
                                                                                    {
                                                                                        int term9 = (StringConstants.xorSeed ^ 0xfffffd58) + reg4 - 13
                                                                                                - ((StringConstants.readScale()
                                                                                                ^ (BrileRiaMod0.Lookup.mixSeed ^ 0x33b))
                                                                                                - 15 - reg5 + 15) + 13;
                                                                                        target = (BrileRiaMod0.Lookup.mixSeed ^ 0x1be) + term9;
                                                                                        state = BrileRiaMod0.Lookup.readHeight()
                                                                                                / com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                - 15 + 1754565 + 15;
                                                                                        text3 = text2;
                                                                                        continue;
                                                                                    }
                                                                                case 1749666:
                                                                                    {
                                                                                        int term9 = BrileRiaMod0.Lookup.readLevel();
                                                                                        int term10 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term11 = BrileRiaMod0.Lookup.mixSeed ^ 0x1b2
                                                                                                ^ term9;
                                                                                        int term12 = term11 & (~term10 ^ term11);
                                                                                        int term13 = term9 & (~(term10
                                                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xbd)) ^ term9);
                                                                                        int term14 = term13 & term12 | term13 ^ term12;
                                                                                        int term15 = BrileRiaMod0.Lookup.mixSeed ^ 0x1b2
                                                                                                ^ term14;
                                                                                        int term16 = term15 & (0xffe55200 ^ term15);
                                                                                        int term17 = term14 & (0x1aadff ^ term14);
                                                                                        state = term17 & term16 | term17 ^ term16;
                                                                                        continue;
                                                                                    }
                                                                                case 1749734:
                                                                                    if (BrileRiaMod0.Lookup.readLevel() * (0 - (0
                                                                                            - com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                            - (BrileRiaMod0.Lookup.readDepth()
                                                                                            ^ (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                            ^ 0xfffff029)))) <= 0) {
                                                                                        key15 = com.android.xiu.widget.app.main.MainConstants.jadeKey();
                                                                                        target = reg1;
                                                                                        state = com.android.xiu.widget.app.main.MainConstants.resolveState(key15);
                                                                                        continue;
                                                                                    }
                                                                                    key6 = BrileRiaMod0.Lookup.umberKey();
                                                                                    target = reg1;
                                                                                    break block3;
                                                                                case 1749756:
                                                                                    target = StringConstants.stateFor(BrileRiaMod0.Lookup.valleyKey());
                                                                                    state = com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                            + (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                            ^ 0xffffff52) - 23
                                                                                            - BrileRiaMod0.Lookup.readLevel() + 23
                                                                                            + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                            ^ 0x175)
                                                                                            + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                            ^ 0xfffffe87) - -1748189
                                                                                            + (BrileRiaMod0.Lookup.mixSeed ^ 0x1b3);
                                                                                    continue;
                                                                                case 1749760:
                                                                                    break block14;
                                                                                case 1749823:
                                                                                    break block11;
                                                                                case 1750565:
                                                                                    break block13;
                                                                                case 1750632:
                                                                                    state = BrileRiaMod0.Lookup.readRank() <= 0
                                                                                            ? com.android.xiu.widget.app.main.MainConstants.resolveState(com.android.xiu.widget.app.main.StringResolver.ledgerKey())
                                                                                            : BrileRiaMod0.Lookup.readCount()
                                                                                            + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                            ^ 0x168) + 2
                                                                                            - BrileRiaMod0.Lookup.readWidth() - 2
                                                                                            + (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                            ^ 0x2b5) + 2 + 1748376 - 2;
                                                                                    continue;
                                                                                case 1750691:
                                                                                    state = BrileRiaMod0.Lookup.readRank() <= 0
                                                                                            ? com.android.xiu.widget.app.main.MainConstants.resolveState(com.android.xiu.widget.app.main.StringResolver.meadowKey())
                                                                                            : BrileRiaMod0.Lookup.readWidth()
                                                                                            * BrileRiaMod0.Lookup.readWidth() + 29
                                                                                            + 1733315 - 29;
                                                                                    continue;
                                                                                case 1750726:
                                                                                    {
                                                                                        text1 = StringConstants.describe(com.android.xiu.widget.app.main.StringResolver.source());
                                                                                        reg8 = com.android.xiu.widget.app.main.MainConstants.readWidth()
                                                                                                % com.android.xiu.widget.app.main.MainConstants.readWidth();
                                                                                        reg3 = 1747812;
                                                                                        if (BrileRiaMod0.Lookup.readWidth()
                                                                                                * (com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                - (0 - (BrileRiaMod0.Lookup.readSpan()
                                                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xfffff166)))) >= 0) {
                                                                                            state = BrileRiaMod0.Lookup.stateFor(com.android.xiu.widget.app.main.StringResolver.nectarKey());
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth()
                                                                                                % BrileRiaMod0.Lookup.readWidth();
                                                                                        int term10 = StringConstants.xorSeed ^ 0x2aa ^ term9;
                                                                                        int term11 = term10 & (0xffff2326 ^ term10);
                                                                                        int term12 = term9 & (0xdcd9 ^ term9);
                                                                                        state = term12 & term11 | term12 ^ term11;
                                                                                        continue;
                                                                                    }
                                                                                case 1750748:
                                                                                    {
                                                                                        text5 = StringConstants.timberKey();
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth();
                                                                                        int term10 = BrileRiaMod0.Lookup.mixSeed;
                                                                                        int term11 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term12 = BrileRiaMod0.Lookup.readSpan()
                                                                                                ^ (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0x1edd);
                                                                                        if (term9 + (term10 ^ 0x1b3) - 30
                                                                                                - (term11 ^ term12 | term11 & term12) + 30
                                                                                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0xfffffe87) >= 0) {
                                                                                            BrileRiaMod0.hidden.HiddenFlags2.value = 79;
                                                                                            state = BrileRiaMod0.Lookup.resolveState(StringConstants.umberKey());
                                                                                            continue;
                                                                                        }
                                                                                        state = BrileRiaMod0.Lookup.resolveState(com.android.xiu.widget.app.main.StringResolver.orbitKey());
                                                                                        continue;
                                                                                    }
                                                                                case 1750755:
                                                                                    CALLBACK = new DefaultLoadCallback(this);
                                                                                    if (BrileRiaMod0.Lookup.readPhase() <= 0) {
                                                                                        if (com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                * (com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                * (BrileRiaMod0.Lookup.readSpan()
                                                                                                ^ (BrileRiaMod0.Lookup.mixSeed
                                                                                                ^ 0xfffffebb))) >= 0) {
                                                                                            StringConstants.readTone();
                                                                                            state = BrileRiaMod0.Lookup.resolveState(com.android.xiu.widget.app.main.StringResolver.pebbleKey());
                                                                                            continue;
                                                                                        }
                                                                                        state = com.android.xiu.widget.app.main.MainConstants.resolveState(StringConstants.pebbleKey());
                                                                                        continue;
                                                                                    }
                                                                                    break block17;
                                                                                case 1751496:
                                                                                    {
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth();
                                                                                        int term10 = BrileRiaMod0.Lookup.readLevel();
                                                                                        int term11 = BrileRiaMod0.Lookup.readDepth()
                                                                                                ^ (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                ^ 0xffffe2ce);
                                                                                        if (term9 * (term10 & ~term11 | ~term10 & term11) >= 0) {
                                                                                            key17 = com.android.xiu.widget.app.main.MainConstants.meadowKey();
                                                                                            state = BrileRiaMod0.Lookup.resolveState(key17);
                                                                                            continue;
                                                                                        }
                                                                                        state = com.android.xiu.widget.app.main.MainConstants.resolveState(BrileRiaMod0.Lookup.willowKey());
                                                                                        continue;
                                                                                    }
                                                                                case 1751652:
                                                                                    {
                                                                                        if (BrileRiaMod0.Lookup.readRank() <= 0) {
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.stateOf(StringConstants.valleyKey());
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = BrileRiaMod0.Lookup.readHeight();
                                                                                        int term10 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term11 = ~term9 & term10 | ~term10 & term9;
                                                                                        int term12 = term9 & (~term10 ^ term9);
                                                                                        int term13 = term12 & term11 | term12 ^ term11;
                                                                                        int term14 = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0x17a ^ term13;
                                                                                        int term15 = term14 & (0xdc91 ^ term14);
                                                                                        int term16 = term13 & (0xffff236e ^ term13);
                                                                                        state = term16 & term15 | term16 ^ term15;
                                                                                        continue;
                                                                                    }
                                                                                case 1751712:
                                                                                    {
                                                                                        if (StringConstants.readTone() <= 0) {
                                                                                            state = BrileRiaMod0.Lookup.resolveState(com.android.xiu.widget.app.main.StringResolver.quarryKey());
                                                                                            text4 = text5;
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term10 = BrileRiaMod0.Lookup.readCount();
                                                                                        int term11 = BrileRiaMod0.hidden.HiddenConfig.configBits;
                                                                                        int term12 = com.android.xiu.widget.app.main.MainConstants.offset;
                                                                                        int term13 = StringConstants.xorSeed;
                                                                                        state = (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0x2a6) - ((term13 ^ 0xfffffd55) - (term9
                                                                                                + (term11 ^ 0xffffff43) - 21 - term10 + 21
                                                                                                + (term12 ^ 0xfffffd59)) - 11 - 1747697
                                                                                                + 11);
                                                                                        text4 = text5;
                                                                                        continue;
                                                                                    }
                                                                                case 1752458:
                                                                                    break block8;
                                                                                case 1752639:
                                                                                    break block17;
                                                                                case 1752701:
                                                                                    if (com.android.xiu.widget.app.main.StringResolver.readCount()
                                                                                            <= 0) {
                                                                                        BrileRiaMod0.hidden.HiddenFlags.value = 60;
                                                                                        state = com.android.xiu.widget.app.main.MainConstants.resolveState(com.android.xiu.widget.app.main.StringResolver.ravenKey());
                                                                                        continue;
                                                                                    }
                                                                                    state = BrileRiaMod0.Lookup.readCount()
                                                                                            % BrileRiaMod0.Lookup.readCount() + 26
                                                                                            + 1750533 - 26;
                                                                                    continue;
                                                                                case 1752702:
                                                                                    ModMarker.value = 20;
                                                                                    key10 = com.android.xiu.widget.app.main.StringResolver.ravenKey();
                                                                                    break block10;
                                                                                case 1752703:
                                                                                    break block4;
                                                                                case 1753447:
                                                                                    StringConstants.storeDouble(com.android.xiu.widget.app.main.StringResolver.doubleTarget(),
                                                                                            parsed);
                                                                                    key14 = com.android.xiu.widget.app.main.StringResolver.ledgerKey();
                                                                                    state = com.android.xiu.widget.app.main.MainConstants.lookupState(key14);
                                                                                    continue;
                                                                                case 1753449:
                                                                                    break block7;
                                                                                case 1753454:
                                                                                    {
                                                                                        text4 = com.android.xiu.widget.app.main.StringResolver.timberKey();
                                                                                        int term9 = BrileRiaMod0.Lookup.readLevel();
                                                                                        if (com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                - 21
                                                                                                + (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                                                ^ (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0x9c9)) + 21 - 4
                                                                                                - ((BrileRiaMod0.Lookup.mixSeed
                                                                                                ^ 0xfffffe4d) - term9) + 4 <= 0) {
                                                                                            BrileRiaMod0.Lookup.readRank();
                                                                                            key16 = com.android.xiu.widget.app.main.MainConstants.nectarKey();
                                                                                            state = BrileRiaMod0.Lookup.stateFor(key16);
                                                                                            continue;
                                                                                        }
                                                                                        int term10 = BrileRiaMod0.Lookup.readHeight();
                                                                                        int term11 = BrileRiaMod0.Lookup.readLevel();
                                                                                        int term12 = StringConstants.xorSeed ^ 0x2aa ^ term10;
                                                                                        int term13 = term12 & (~term11 ^ term12);
                                                                                        int term14 = term10 & (~(term11
                                                                                                ^ (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0xfffffd59)) ^ term10);
                                                                                        int term15 = term14 & term13 | term14 ^ term13;
                                                                                        int term16 = com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0xfffffd59 ^ term15;
                                                                                        int term17 = term16 & (0x1abb4b ^ term16);
                                                                                        int term18 = term15 & (0xffe544b4 ^ term15);
                                                                                        state = term18 & term17 | term18 ^ term17;
                                                                                        continue;
                                                                                    }
                                                                                case 1753481:
                                                                                    state = com.android.xiu.widget.app.main.MainConstants.stateOf(com.android.xiu.widget.app.main.StringResolver.saddleKey());
                                                                                    continue;
                                                                                case 1753542:
                                                                                    break;
                                                                                case 1753573:
                                                                                    break block12;
                                                                                case 1754379:
                                                                                    if (BrileRiaMod0.Lookup.readMode() <= 0) {
                                                                                        if (BrileRiaMod0.Lookup.readMode() <= 0) {
                                                                                            reg1 = BrileRiaMod0.Lookup.parseState(BrileRiaMod0.Lookup.eagleKey());
                                                                                            if (com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                                                                    * (BrileRiaMod0.Lookup.readWidth() + 13
                                                                                                    + (BrileRiaMod0.Lookup.readSpan()
                                                                                                    ^ (BrileRiaMod0.Lookup.mixSeed ^ 0xe08))
                                                                                                    - 13) <= 0) {
                                                                                                state = BrileRiaMod0.Lookup.resolveState(com.android.xiu.widget.app.main.MainConstants.quarryKey());
                                                                                                continue;
                                                                                            }
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.stateOf(com.android.xiu.widget.app.main.StringResolver.kernelKey());
                                                                                            continue;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                    break block12;
                                                                                case 1754469:
                                                                                    reg5 = BrileRiaMod0.Lookup.readTick()
                                                                                            % BrileRiaMod0.Lookup.readTick();
                                                                                    if (BrileRiaMod0.Lookup.readRank() <= 0) {
                                                                                        BrileRiaMod0.hidden.HiddenFlags2.value = 54;
                                                                                        state = com.android.xiu.widget.app.main.MainConstants.resolveState(com.android.xiu.widget.app.main.StringResolver.saddleKey());
                                                                                        reg2 = 1753636;
                                                                                        continue;
                                                                                    }
                                                                                    reg2 = 1753636;
                                                                                    state = BrileRiaMod0.Lookup.resolveState(com.android.xiu.widget.app.main.StringResolver.islandKey());
                                                                                    continue;
                                                                                case 1754501:
                                                                                    INSTANCE = context;
                                                                                    if (com.android.xiu.widget.app.main.StringResolver.readMode()
                                                                                            >= 0) {
                                                                                        BrileRiaMod0.Lookup.readMode();
                                                                                        int term10 = BrileRiaMod0.Lookup.readCount();
                                                                                        int term11 = StringConstants.xorSeed;
                                                                                        int term12 = BrileRiaMod0.Lookup.readCount();
                                                                                        int term13 = com.android.xiu.widget.app.main.MainConstants.offset;
                                                                                        int term14 = BrileRiaMod0.hidden.HiddenConfig.configBits;
                                                                                        state = (BrileRiaMod0.Lookup.mixSeed ^ 0xfffffe4d)
                                                                                                - ((term14 ^ 0xffffff42) - (term10
                                                                                                + (term11 ^ 0x2b6) - 9 + term12 + 9
                                                                                                + (term13 ^ 0x2bb)) + 3 - 1749418 - 3);
                                                                                        continue;
                                                                                    }
                                                                                    break block16;
                                                                                case 1754507:
                                                                                    {
                                                                                        if (com.android.xiu.widget.app.main.StringResolver.readCount()
                                                                                                <= 0) {
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.resolveState(BrileRiaMod0.Lookup.yarrowKey());
                                                                                            text4 = text0;
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth();
                                                                                        int term10 = BrileRiaMod0.Lookup.readCount();
                                                                                        int term11 = BrileRiaMod0.Lookup.mixSeed;
                                                                                        int term12 = com.android.xiu.widget.app.main.StringResolver.magicOffset;
                                                                                        state = term9 % term10 + (term11 ^ 0x1a1) - -1750571
                                                                                                + (term12 ^ 0xfffffe91);
                                                                                        text4 = text0;
                                                                                        continue;
                                                                                    }
                                                                                case 1754564:
                                                                                    if (com.android.xiu.widget.app.main.MainConstants.readDepth()
                                                                                            <= 0) {
                                                                                        state = com.android.xiu.widget.app.main.MainConstants.lookupState(com.android.xiu.widget.app.main.StringResolver.umberKey());
                                                                                        continue;
                                                                                    }
                                                                                    key16 = com.android.xiu.widget.app.main.MainConstants.orbitKey();
                                                                                    state = BrileRiaMod0.Lookup.stateFor(key16);
                                                                                    continue;
                                                                                case 1754570:
                                                                                    {
                                                                                        int term9 = BrileRiaMod0.Lookup.readWidth()
                                                                                                % BrileRiaMod0.Lookup.readHeight();
                                                                                        int term10 = BrileRiaMod0.Lookup.mixSeed ^ 0x1b2
                                                                                                ^ term9;
                                                                                        int term11 = term10 & (0xffe5458c ^ term10);
                                                                                        int term12 = term9 & (0x1aba73 ^ term9);
                                                                                        state = term12 & term11 | term12 ^ term11;
                                                                                        continue;
                                                                                    }
                                                                                case 1755337:
                                                                                    {
                                                                                        if (BrileRiaMod0.Lookup.readHeight() >= 0) {
                                                                                            BrileRiaMod0.Lookup.readRank();
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.stateOf(BrileRiaMod0.Lookup.orbitKey());
                                                                                            reg5 = reg8;
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = BrileRiaMod0.Lookup.readCount();
                                                                                        int term10 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term11 = ~term9 & term10 | ~term10 & term9;
                                                                                        int term12 = term9 & (~term10 ^ term9);
                                                                                        int term13 = term12 & term11 | term12 ^ term11;
                                                                                        int term14 = com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                ^ 0xfffffd59 ^ term13;
                                                                                        int term15 = term14 & (0x1ab3c7 ^ term14);
                                                                                        int term16 = term13 & (0xffe54c38 ^ term13);
                                                                                        reg5 = reg8;
                                                                                        state = term16 & term15 | term16 ^ term15;
                                                                                        continue;
                                                                                    }
                                                                                case 1755617:
                                                                                    {
                                                                                        if (BrileRiaMod0.Lookup.readWidth() <= 0) {
                                                                                            BrileRiaMod0.hidden.HiddenFlags2.value = 13;
                                                                                            state = com.android.xiu.widget.app.main.MainConstants.stateOf(StringConstants.willowKey());
                                                                                            continue;
                                                                                        }
                                                                                        int term9 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                                                        int term10 = BrileRiaMod0.Lookup.readHeight();
                                                                                        int term11 = ~term9 & term10 | ~term10 & term9;
                                                                                        int term12 = term9 & (~term10 ^ term9);
                                                                                        state = 0 - (0 - ((term12 & term11 | term12 ^ term11)
                                                                                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                ^ 0x16d)) - 1751726)
                                                                                                + (BrileRiaMod0.Lookup.mixSeed
                                                                                                ^ 0xfffffe55);
                                                                                        continue;
                                                                                    }
                                                                                default:
                                                                                    continue;
                                                                            }
                                                                            if (com.android.xiu.widget.app.main.StringResolver.readCount()
                                                                                    <= 0) {
                                                                                key13 = BrileRiaMod0.Lookup.zephyrKey();
                                                                                state = com.android.xiu.widget.app.main.MainConstants.stateOf(key13);
                                                                                continue;
                                                                            }
                                                                            key7 = com.android.xiu.widget.app.main.StringResolver.quarryKey();
                                                                            break block5;
                                                                        }
                                                                        int term9 = BrileRiaMod0.Lookup.readCount();
                                                                        int term10 = StringConstants.xorSeed;
                                                                        int term11 = BrileRiaMod0.Lookup.readWidth();
                                                                        int term12 = BrileRiaMod0.Lookup.readSpan()
                                                                                ^ (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                ^ 0xffffeff6);
                                                                        if (term9 + (term10 ^ 0xfffffd5a) + 29
                                                                                + (~term11 & term12 | term11 & ~term12) - 29
                                                                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                ^ 0x174) <= 0) {
                                                                            key11 = BrileRiaMod0.Lookup.acornKey();
                                                                            state = com.android.xiu.widget.app.main.MainConstants.resolveState(key11);
                                                                            continue;
                                                                        }
                                                                        key13 = com.android.xiu.widget.app.main.StringResolver.ravenKey();
                                                                        state = com.android.xiu.widget.app.main.MainConstants.stateOf(key13);
                                                                        continue;
                                                                    }
                                                                    if (BrileRiaMod0.Lookup.readLevel() <= 0) {
                                                                        BrileRiaMod0.hidden.HiddenFlags.value = 4;
                                                                        state = BrileRiaMod0.Lookup.stateFor(com.android.xiu.widget.app.main.MainConstants.ravenKey());
                                                                        continue;
                                                                    }
                                                                    int term9 = BrileRiaMod0.Lookup.readHeight()
                                                                            + (BrileRiaMod0.Lookup.mixSeed ^ 0xfffffe58)
                                                                            + 14 + BrileRiaMod0.Lookup.readCount() - 14
                                                                            + (BrileRiaMod0.Lookup.mixSeed ^ 0x1a6);
                                                                    int term10 = com.android.xiu.widget.app.main.MainConstants.offset
                                                                            ^ 0xfffffd59 ^ term9;
                                                                    int term11 = term10 & (0x1ab528 ^ term10);
                                                                    int term12 = term9 & (0xffe54ad7 ^ term9);
                                                                    state = term12 & term11 | term12 ^ term11;
                                                                    continue;
                                                                }
                                                                if (BrileRiaMod0.Lookup.readWidth() <= 0) {
                                                                    BrileRiaMod0.hidden.HiddenMarker.value = 96;
                                                                    key9 = com.android.xiu.widget.app.main.StringResolver.acornKey();
                                                                    state = BrileRiaMod0.Lookup.resolveState(key9);
                                                                    continue;
                                                                }
                                                                state = com.android.xiu.widget.app.main.MainConstants.lookupState(com.android.xiu.widget.app.main.StringResolver.ledgerKey());
                                                                continue;
                                                            }
                                                            int term9 = BrileRiaMod0.Lookup.readCount();
                                                            int term10 = BrileRiaMod0.Lookup.readHeight();
                                                            int term11 = com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                    ^ (BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xfffffdf6);
                                                            if (term9 * (term10 & term11 | term10 ^ term11) <= 0) {
                                                                BrileRiaMod0.hidden.HiddenFlags2.value = 66;
                                                                state = BrileRiaMod0.Lookup.stateFor(com.android.xiu.widget.app.main.StringResolver.beaconKey());
                                                                continue;
                                                            }
                                                            int term12 = BrileRiaMod0.Lookup.readHeight();
                                                            int term13 = BrileRiaMod0.Lookup.readHeight();
                                                            int term14 = ~term12 & term13 | ~term13 & term12;
                                                            int term15 = term12 & (~term13 ^ term12);
                                                            int term16 = term15 & term14 | term15 ^ term14;
                                                            int term17 = StringConstants.xorSeed ^ 0x2aa ^ term16;
                                                            int term18 = term17 & (0x1ab033 ^ term17);
                                                            int term19 = term16 & (0xffe54fcc ^ term16);
                                                            state = term19 & term18 | term19 ^ term18;
                                                            continue;
                                                        }
                                                        if (StringConstants.readTone() <= 0) {
                                                            state = com.android.xiu.widget.app.main.MainConstants.stateOf(com.android.xiu.widget.app.main.MainConstants.saddleKey());
                                                            continue;
                                                        }
                                                        int term9 = BrileRiaMod0.Lookup.readCount();
                                                        int term10 = BrileRiaMod0.Lookup.mixSeed;
                                                        int term11 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                        int term12 = (com.android.xiu.widget.app.main.MainConstants.offset
                                                                ^ 0x2a6) - ((term10 ^ 0xfffffe4d) - term9 + 32 - term11 - 32);
                                                        int term13 = StringConstants.xorSeed ^ 0x2aa ^ term12;
                                                        int term14 = term13 & (0xffe53b98 ^ term13);
                                                        int term15 = term12 & (0x1ac467 ^ term12);
                                                        state = term15 & term14 | term15 ^ term14;
                                                        continue;
                                                    }
                                                    if (BrileRiaMod0.Lookup.readLevel() / (BrileRiaMod0.Lookup.readWidth() - 24
                                                            + (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                            ^ (com.android.xiu.widget.app.main.MainConstants.offset ^ 0x128f))
                                                            + 24) != 0) {
                                                        StringConstants.readTone();
                                                        key12 = StringConstants.yarrowKey();
                                                        state = BrileRiaMod0.Lookup.resolveState(key12);
                                                        continue;
                                                    }
                                                    int term9 = BrileRiaMod0.Lookup.readLevel();
                                                    int term10 = StringConstants.xorSeed;
                                                    int term11 = com.android.xiu.widget.app.main.StringResolver.readLevel();
                                                    int term12 = StringConstants.xorSeed;
                                                    int term13 = com.android.xiu.widget.app.main.MainConstants.offset;
                                                    state = (com.android.xiu.widget.app.main.StringResolver.magicOffset ^ 0xfffffe85)
                                                            - ((term13 ^ 0x2a6) - ((term12 ^ 0xfffffd55)
                                                            - ((term10 ^ 0xfffffd55) - term9 + 17 - term11 - 17)) + 27 - 55622
                                                            - 27);
                                                    continue;
                                                }
                                                if (BrileRiaMod0.Lookup.readWidth() > 0) {
                                                    key11 = BrileRiaMod0.Lookup.beaconKey();
                                                    state = com.android.xiu.widget.app.main.MainConstants.resolveState(key11);
                                                    continue;
                                                }
                                                key10 = com.android.xiu.widget.app.main.MainConstants.pebbleKey();
                                            }
                                            state = com.android.xiu.widget.app.main.MainConstants.lookupState(key10);
                                            continue;
                                        }
                                        int term9 = com.android.xiu.widget.app.main.StringResolver.readLevel()
                                                % BrileRiaMod0.Lookup.readHeight();
                                        int term10 = BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xbd ^ term9;
                                        int term11 = term10 & (0xffe53835 ^ term10);
                                        int term12 = term9 & (0x1ac7ca ^ term9);
                                        state = term12 & term11 | term12 ^ term11;
                                        continue;
                                    }
                                    if (BrileRiaMod0.Lookup.readHeight() >= 0) {
                                        state = BrileRiaMod0.Lookup.stateFor(StringConstants.zephyrKey());
                                        continue;
                                    }
                                    key9 = com.android.xiu.widget.app.main.MainConstants.nectarKey();
                                    state = BrileRiaMod0.Lookup.resolveState(key9);
                                    continue;
                                }
                                int term9 = BrileRiaMod0.Lookup.readHeight();
                                int term10 = BrileRiaMod0.Lookup.readLevel();
                                int term11 = com.android.xiu.widget.app.main.MainConstants.readSpan()
                                        ^ (BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xffffe7df);
                                if (term9 % (term10 & ~term11 | ~term10 & term11) >= 0) {
                                    state = com.android.xiu.widget.app.main.MainConstants.lookupState(com.android.xiu.widget.app.main.MainConstants.ledgerKey());
                                    continue;
                                }
                                key8 = BrileRiaMod0.Lookup.ravenKey();
                                state = BrileRiaMod0.Lookup.resolveState(key8);
                                continue;
                            }
                            if (BrileRiaMod0.Lookup.readHeight() >= 0) {
                                BrileRiaMod0.hidden.HiddenFlags2.value = 43;
                                state = BrileRiaMod0.Lookup.stateFor(BrileRiaMod0.Lookup.canyonKey());
                                continue;
                            }
                            key7 = com.android.xiu.widget.app.main.StringResolver.yarrowKey();
                        }
                        state = com.android.xiu.widget.app.main.MainConstants.resolveState(key7);
                        continue;
                    }
                    if (StringConstants.readTone() > 0) {
                        state = BrileRiaMod0.Lookup.readLevel() + (com.android.xiu.widget.app.main.MainConstants.offset ^ 0xfffffd49)
                                - 1 - BrileRiaMod0.Lookup.readLevel() + 1
                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset ^ 0xfffffe94)
                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset ^ 0xfffffe93) + 8 + 1747750 - 8
                                + (com.android.xiu.widget.app.main.StringResolver.magicOffset ^ 0x16f);
                        continue;
                    }
                    BrileRiaMod0.hidden.HiddenFlags.value = 89;
                    key6 = BrileRiaMod0.Lookup.dawnKey();
                }
                state = BrileRiaMod0.Lookup.resolveState(key6);
                continue;
            }
            int term9 = BrileRiaMod0.Lookup.readCount();
            int term10 = com.android.xiu.widget.app.main.StringResolver.readLevel();
            int term11 = ~term9 & term10 | ~term10 & term9;
            int term12 = term9 & (~term10 ^ term9);
            int term13 = term12 & term11 | term12 ^ term11;
            int term14 = BrileRiaMod0.Lookup.mixSeed ^ 0x1b2 ^ term13;
            int term15 = term14 & (0x1ab7a3 ^ term14);
            int term16 = term13 & (0xffe5485c ^ term13);
            state = term16 & term15 | term16 ^ term15;
        }
    }

    private native Drawable getBackgroundDrawable(int itemHeight, float magin);

    private static native String h(String s);

    public static native Mod _̎(Context context);

    public static native Mod _̎_2(Context context, LoadCallback callback, int containerCid);

    public static native short[] ______69();

    public static Double toDouble(Object o) {
        int state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
        Double parsed = null;
        Double result = null;
        while (true) {
            String key;
            switch (state) {
                case 56482:
                case 1747651:
                    if (BrileRiaMod0.Lookup.mixSeed % (BrileRiaMod0.hidden.HiddenConfig.configBits % -6841) >= 0) {
                        com.android.xiu.widget.app.main.MainConstants.readHeight();
                        key = "";
                        break;
                    }
                    state = BrileRiaMod0.Lookup.mixSeed + BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0xffe556cb;
                    continue;
                case 1746879:
                    parsed = Double.valueOf((String) o);
                    if (com.android.xiu.widget.app.main.MainConstants.offset
                            - com.android.xiu.widget.app.main.MainConstants.offset * 6409 >= 0) {
                        state = com.android.xiu.widget.app.main.MainConstants.parseState("");
                        continue;
                    }
                    state = 0xffe6ae37 ^ com.android.xiu.widget.app.main.StringResolver.magicOffset
                            * com.android.xiu.widget.app.main.MainConstants.offset;
                    continue;
                case 1747780:
                    return result;
                case 1755405:
                    if (StringConstants.readPitch() > 0) {
                        if (com.android.xiu.widget.app.main.MainConstants.offset - (BrileRiaMod0.Lookup.mixSeed - 8252) <= 0) {
                            BrileRiaMod0.hidden.HiddenConfig.checkReady();
                            state = com.android.xiu.widget.app.main.MainConstants.parseState("");
                            continue;
                        }
                        state = StringConstants.xorSeed - BrileRiaMod0.Lookup.mixSeed + 1747127;
                        continue;
                    }
                    // falls through
                case 1747812:
                    state = BrileRiaMod0.hidden.HiddenConfig.configBits >= 0
                            ? com.android.xiu.widget.app.main.MainConstants.parseState("")
                            : BrileRiaMod0.hidden.HiddenConfig.configBits ^ BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0x1aabc1;
                    continue;
                case 1747867:
                    if (com.android.xiu.widget.app.main.MainConstants.readHeight() >= 0) {
                        StringConstants.xorSeed = 12;
                        state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                        result = null;
                        continue;
                    }
                    key = "";
                    result = null;
                    break;
                case 1747905:
                    key = "";
                    break;
                case 1748862:
                    if (com.android.xiu.widget.app.main.MainConstants.readHeight() >= 0) {
                        BrileRiaMod0.Lookup.readBias();
                        state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                        continue;
                    }
                    state = (BrileRiaMod0.Lookup.mixSeed | BrileRiaMod0.Lookup.mixSeed) ^ 0xffe5548e;
                    continue;
                case 1751561:
                    if (BrileRiaMod0.Lookup.readBias() >= 0) {
                        com.android.xiu.widget.app.main.MainConstants.offset = 78;
                        state = StringConstants.resolveState("");
                        result = parsed;
                        continue;
                    }
                    state = com.android.xiu.widget.app.main.MainConstants.offset + BrileRiaMod0.hidden.HiddenConfig.configBits ^ 0x1aaaac;
                    result = parsed;
                    continue;
                case 1755617:
                    state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                            * (com.android.xiu.widget.app.main.MainConstants.offset % -2356) >= 0
                            ? BrileRiaMod0.hidden.HiddenConfig.stateOf("")
                            : BrileRiaMod0.Lookup.mixSeed / BrileRiaMod0.hidden.HiddenConfig.configBits + 1755403;
                    continue;
                default:
                    continue;
            }
            state = com.android.xiu.widget.app.main.MainConstants.parseState(key);
        }
    }

    public static native Mod _______132(Object source, int first, int second);

    public static native Object ________36();

    public static Double parseDoubleValue(Object o) {
        int reg0 = 0;
        Double parsed = null;
        int reg1 = 0;
        String text0 = null;
        int reg2 = 0;
        Double held = null;
        String text1 = null;
        int reg3 = 0;
        String text2 = null;
        String text3 = null;
        int reg4 = 0;
        int reg5 = 0;
        Double result = null;
        int target = 0;
        int state = com.android.xiu.widget.app.main.MainConstants.parseState("");
        Double pending = null;
        int reg8 = 0;
        // Flattened control flow: each state value selects the next step of the loop.
        while (true) {
            String key4;
            block2: {
                String key5;
                block3: {
                    block4: {
                        String key6;
                        block5: {
                            block6: {
                                String key7;
                                block7: {
                                    block8: {
                                        block9: {
                                            String key8;
                                            block10: {
                                                block11: {
                                                    String key9;
                                                    block12: {
                                                        String key10;
                                                        block13: {
                                                            String key11;
                                                            block14: {
                                                                block15: {
                                                                    String key12;
                                                                    block16: {
                                                                        block17: {
                                                                            block18: {
                                                                                String key13;
                                                                                block19: {
                                                                                    block20: {
                                                                                        String key14;
                                                                                        String key15;
                                                                                        String key16;
                                                                                        String key17;
                                                                                        String key18;
                                                                                        String key19;
                                                                                        String key20;
                                                                                        String key21;
                                                                                        switch (state) {
                                                                                            case 56290:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.readWidth()
                                                                                                        >= 0) {
                                                                                                    StringDecoder.seed = 0;
                                                                                                    reg4 = BrileRiaMod0.Lookup.stateOf(StringConstants.acornKey());
                                                                                                    state = com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                            - StringConstants.xorSeed + 1748365;
                                                                                                    continue;
                                                                                                }
                                                                                                break block4;
                                                                                            case 56295:
                                                                                                if (BrileRiaMod0.Lookup.mixSeed
                                                                                                        % (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        ^ 0xfffff103) >= 0) {
                                                                                                    StringConstants.readPitch();
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    continue;
                                                                                                }
                                                                                                state = BrileRiaMod0.Lookup.mixSeed
                                                                                                        / BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        + 1747747;
                                                                                                continue;
                                                                                            case 56324:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                                                        >= 0) {
                                                                                                    StringDecoder2.seed = 92;
                                                                                                    text1 = StringConstants.beaconKey();
                                                                                                    if (BrileRiaMod0.hidden.HiddenConfig.checkReady() <= 0) {
                                                                                                        com.android.xiu.widget.app.main.MainConstants.readHeight();
                                                                                                        state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                        continue;
                                                                                                    }
                                                                                                    break block8;
                                                                                                }
                                                                                                break block6;
                                                                                            case 56382:
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                                                                                                continue;
                                                                                            case 56415:
                                                                                                return result;
                                                                                            case 56475:
                                                                                            case 1747749:
                                                                                            case 1755368:
                                                                                                if (StringConstants.xorSeed >= 0) {
                                                                                                    key19 = "";
                                                                                                    state = BrileRiaMod0.Lookup.lookupState(key19);
                                                                                                    continue;
                                                                                                }
                                                                                                state = (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        | com.android.xiu.widget.app.main.MainConstants.offset)
                                                                                                        + 1746104;
                                                                                                continue;
                                                                                            case 56480:
                                                                                                state = StringConstants.xorSeed % BrileRiaMod0.Lookup.mixSeed
                                                                                                        + 1751033;
                                                                                                continue;
                                                                                            case 56512:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.readSpan()
                                                                                                        <= 0) {
                                                                                                    int term9 = BrileRiaMod0.Lookup.readDepth();
                                                                                                    int term10 = BrileRiaMod0.Lookup.readDepth();
                                                                                                    reg2 = 0 - (0 - (term9 & ~term10 | ~term9 & term10) - 1747933);
                                                                                                    if (BrileRiaMod0.Lookup.readBias() >= 0) {
                                                                                                        key20 = "";
                                                                                                        state = com.android.xiu.widget.app.main.MainConstants.parseState(key20);
                                                                                                        continue;
                                                                                                    }
                                                                                                    state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                                                                                                    continue;
                                                                                                }
                                                                                                break block9;
                                                                                            case 56540:
                                                                                                {
                                                                                                    int term9 = StringConstants.readScale();
                                                                                                    int term10 = com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                                                            * (StringConstants.xorSeed ^ 0xffffe060);
                                                                                                    if ((term9 & term10 | term9 ^ term10) >= 0) {
                                                                                                        BrileRiaMod0.StringDecoder3.seed = 49;
                                                                                                        state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                        continue;
                                                                                                    }
                                                                                                    break block11;
                                                                                                }
                                                                                            case 56541:
                                                                                                if (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        - (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        | 0x4c1) >= 0) {
                                                                                                    break block8;
                                                                                                }
                                                                                                state = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        - com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        + 1756337;
                                                                                                continue;
                                                                                            case 56568:
                                                                                                switch (target) {
                                                                                                    case 1747933:
                                                                                                        break block12;
                                                                                                    case 1748646:
                                                                                                        break block9;
                                                                                                    case 1748703:
                                                                                                        state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                                                                                                        continue;
                                                                                                    case 1748859:
                                                                                                        break block13;
                                                                                                    case 1749664:
                                                                                                        state = BrileRiaMod0.hidden.HiddenConfig.checkReady() <= 0
                                                                                                                ? BrileRiaMod0.Lookup.lookupState("")
                                                                                                                : com.android.xiu.widget.app.main.MainConstants.parseState("");
                                                                                                        continue;
                                                                                                    case 1749696:
                                                                                                    case 1754383:
                                                                                                        break block15;
                                                                                                    case 1751492:
                                                                                                        break block17;
                                                                                                    case 1753420:
                                                                                                        break block18;
                                                                                                    case 1754658:
                                                                                                        break block20;
                                                                                                    case 1755591:
                                                                                                        key10 = "";
                                                                                                        state = BrileRiaMod0.Lookup.lookupState(key10);
                                                                                                        continue;
                                                                                                    default:
                                                                                                        break;
                                                                                                }
                                                                                                break;
                                                                                            case 1746724:
                                                                                            case 1746967:
                                                                                            case 1747654:
                                                                                            case 1747684:
                                                                                            case 1749578:
                                                                                            case 1749852:
                                                                                            case 1750785:
                                                                                            case 1751500:
                                                                                            case 1752670:
                                                                                            case 1754411:
                                                                                            case 1754506:
                                                                                            case 1755341:
                                                                                            case 1755403:
                                                                                            case 1755469:
                                                                                                state = BrileRiaMod0.Lookup.mixSeed
                                                                                                        - com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        + 56624;
                                                                                                continue;
                                                                                            case 1746782:
                                                                                                target = com.android.xiu.widget.app.main.StringResolver.stateOf(text1);
                                                                                                if (BrileRiaMod0.hidden.HiddenConfig.checkReady() <= 0) {
                                                                                                    StringConstants.readPitch();
                                                                                                    key15 = "";
                                                                                                    state = BrileRiaMod0.Lookup.lookupState(key15);
                                                                                                    continue;
                                                                                                }
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        / StringConstants.xorSeed + 1754597;
                                                                                                continue;
                                                                                            case 1746849:
                                                                                                break block6;
                                                                                            case 1746877:
                                                                                                if ((StringConstants.xorSeed
                                                                                                        ^ com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        / -8787) >= 0) {
                                                                                                    BrileRiaMod0.Lookup.readBias();
                                                                                                    state = BrileRiaMod0.Lookup.lookupState("");
                                                                                                    continue;
                                                                                                }
                                                                                                key14 = "";
                                                                                                state = com.android.xiu.widget.app.main.MainConstants.parseState(key14);
                                                                                                continue;
                                                                                            case 1746908:
                                                                                                state = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        * BrileRiaMod0.Lookup.mixSeed ^ 0x1beacd;
                                                                                                continue;
                                                                                            case 1747688:
                                                                                                reg0 = BrileRiaMod0.Lookup.stateOf(BrileRiaMod0.Lookup.fernKey());
                                                                                                if (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        * (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        % 2204) >= 0) {
                                                                                                    BrileRiaMod0.hidden.HiddenConfig.checkReady();
                                                                                                    state = StringConstants.resolveState("");
                                                                                                    continue;
                                                                                                }
                                                                                                state = com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        % BrileRiaMod0.Lookup.mixSeed + 1752305;
                                                                                                continue;
                                                                                            case 1747712:
                                                                                                break block11;
                                                                                            case 1747804:
                                                                                                if (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        <= 0) {
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    text1 = text0;
                                                                                                    continue;
                                                                                                }
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        ^ com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        ^ 0xffe55b7d;
                                                                                                text1 = text0;
                                                                                                continue;
                                                                                            case 1747812:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        >= 0) {
                                                                                                    com.android.xiu.widget.app.main.MainConstants.readHeight();
                                                                                                    state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                                                                                                    continue;
                                                                                                }
                                                                                                key17 = "";
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.resolveState(key17);
                                                                                                continue;
                                                                                            case 1747897:
                                                                                                state = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        - BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        + 1747812;
                                                                                                target = reg3;
                                                                                                continue;
                                                                                            case 1747905:
                                                                                                break block13;
                                                                                            case 1747936:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.readPhase()
                                                                                                        >= 0) {
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    continue;
                                                                                                }
                                                                                                key18 = "";
                                                                                                state = StringConstants.resolveState(key18);
                                                                                                continue;
                                                                                            case 1748704:
                                                                                                {
                                                                                                    int term9 = BrileRiaMod0.Lookup.readSpan();
                                                                                                    int term10 = BrileRiaMod0.Lookup.readSpan();
                                                                                                    int term11 = term9 & term10 | term9 ^ term10;
                                                                                                    reg3 = term11 & 0x1aac34 | ~term11 & ~0x1aac34;
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    continue;
                                                                                                }
                                                                                            case 1748740:
                                                                                                if (BrileRiaMod0.Lookup.mixSeed
                                                                                                        * (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        + 4353) >= 0) {
                                                                                                    state = BrileRiaMod0.Lookup.lookupState("");
                                                                                                    continue;
                                                                                                }
                                                                                                key15 = "";
                                                                                                state = BrileRiaMod0.Lookup.lookupState(key15);
                                                                                                continue;
                                                                                            case 1748741:
                                                                                                state = BrileRiaMod0.hidden.HiddenConfig.checkReady() <= 0
                                                                                                        ? BrileRiaMod0.Lookup.lookupState("")
                                                                                                        : com.android.xiu.widget.app.main.MainConstants.parseState("");
                                                                                                continue;
                                                                                            case 1748835:
                                                                                                if (StringConstants.readPitch() <= 0) {
                                                                                                    com.android.xiu.widget.app.main.StringResolver.readPhase();
                                                                                                    state = StringConstants.resolveState("");
                                                                                                    continue;
                                                                                                }
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        - com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        + 1755341;
                                                                                                continue;
                                                                                            case 1748866:
                                                                                                state = (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        | StringConstants.xorSeed) + 1755537;
                                                                                                continue;
                                                                                            case 1749668:
                                                                                                break block18;
                                                                                            case 1749726:
                                                                                                if ((BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        | BrileRiaMod0.Lookup.mixSeed / 4131)
                                                                                                        >= 0) {
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    result = null;
                                                                                                    target = reg4;
                                                                                                    continue;
                                                                                                }
                                                                                                key8 = "";
                                                                                                result = null;
                                                                                                target = reg4;
                                                                                                break block10;
                                                                                            case 1749732:
                                                                                                break block9;
                                                                                            case 1750531:
                                                                                            case 1750810:
                                                                                                if (BrileRiaMod0.Lookup.mixSeed
                                                                                                        * (BrileRiaMod0.Lookup.mixSeed + 8891)
                                                                                                        >= 0) {
                                                                                                    BrileRiaMod0.Lookup.readBias();
                                                                                                    key18 = "";
                                                                                                    state = StringConstants.resolveState(key18);
                                                                                                    continue;
                                                                                                }
                                                                                                key19 = "";
                                                                                                state = BrileRiaMod0.Lookup.lookupState(key19);
                                                                                                continue;
                                                                                            case 1750566:
                                                                                                if ((com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        ^ com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        / 1300) >= 0) {
                                                                                                    key17 = "";
                                                                                                    state = com.android.xiu.widget.app.main.StringResolver.resolveState(key17);
                                                                                                    continue;
                                                                                                }
                                                                                                key5 = "";
                                                                                                break block3;
                                                                                            case 1750597:
                                                                                                if (BrileRiaMod0.hidden.HiddenConfig.checkReady() <= 0) {
                                                                                                    BrileRiaMod0.hidden.HiddenConfig.checkReady();
                                                                                                    state = StringConstants.resolveState("");
                                                                                                    result = pending;
                                                                                                    target = reg8;
                                                                                                    continue;
                                                                                                }
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                                                                                                result = pending;
                                                                                                target = reg8;
                                                                                                continue;
                                                                                            case 1750600:
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        - StringConstants.xorSeed + 1754111;
                                                                                                continue;
                                                                                            case 1750656:
                                                                                                break block17;
                                                                                            case 1750658:
                                                                                                if (StringConstants.xorSeed
                                                                                                        * (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        | 0xfffffe87) <= 0) {
                                                                                                    BrileRiaMod0.Lookup.readBias();
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    target = reg5;
                                                                                                    continue;
                                                                                                }
                                                                                                state = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        + BrileRiaMod0.Lookup.mixSeed + 1748561;
                                                                                                target = reg5;
                                                                                                continue;
                                                                                            case 1750725:
                                                                                                key12 = "";
                                                                                                break block16;
                                                                                            case 1751493:
                                                                                                if (BrileRiaMod0.Lookup.readSpan() >= 0) {
                                                                                                    target = BrileRiaMod0.Lookup.stateOf(com.android.xiu.widget.app.main.StringResolver.canyonKey());
                                                                                                    state = com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                            * StringConstants.xorSeed ^ 0xffe22616;
                                                                                                    continue;
                                                                                                }
                                                                                                key12 = "";
                                                                                                break block16;
                                                                                            case 1751499:
                                                                                                key7 = "";
                                                                                                break block7;
                                                                                            case 1751555:
                                                                                                break block15;
                                                                                            case 1751558:
                                                                                                text0 = StringConstants.acornKey();
                                                                                                if ((BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        | BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        / 3452) >= 0) {
                                                                                                    com.android.xiu.widget.app.main.MainConstants.offset = 94;
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    continue;
                                                                                                }
                                                                                                key6 = "";
                                                                                                break block5;
                                                                                            case 1751687:
                                                                                                {
                                                                                                    int term9 = StringConstants.readScale();
                                                                                                    int term10 = BrileRiaMod0.Lookup.readDepth();
                                                                                                    target = (term9 & term10 | term9 ^ term10) - -1754384;
                                                                                                    if (BrileRiaMod0.hidden.HiddenConfig.checkReady() <= 0) {
                                                                                                        key14 = "";
                                                                                                        state = com.android.xiu.widget.app.main.MainConstants.parseState(key14);
                                                                                                        continue;
                                                                                                    }
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    continue;
                                                                                                }
                                                                                            case 1751716:
                                                                                                state = (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        | StringConstants.xorSeed) ^ 0xffe548cf;
                                                                                                continue;
                                                                                            case 1751717:
                                                                                                key10 = "";
                                                                                                state = BrileRiaMod0.Lookup.lookupState(key10);
                                                                                                continue;
                                                                                            case 1751746:
                                                                                                parsed = toDouble((String) o);
                                                                                                if (BrileRiaMod0.Lookup.readSpan() >= 0) {
                                                                                                    BrileRiaMod0.Marker.value = 94;
                                                                                                    reg1 = com.android.xiu.widget.app.main.MainConstants.stateFor(com.android.xiu.widget.app.main.MainConstants.timberKey());
                                                                                                    if (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                            >= 0) {
                                                                                                        BrileRiaMod0.hidden.HiddenConfig.configBits = 84;
                                                                                                        state = com.android.xiu.widget.app.main.MainConstants.parseState("");
                                                                                                        continue;
                                                                                                    }
                                                                                                    state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                            + BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                            ^ 0xffe53fcf;
                                                                                                    continue;
                                                                                                }
                                                                                                state = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        * com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        ^ 0x1bdc23;
                                                                                                continue;
                                                                                            case 1751779:
                                                                                                held = null;
                                                                                                state = StringConstants.resolveState("");
                                                                                                continue;
                                                                                            case 1752548:
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                                                                                                result = null;
                                                                                                target = reg0;
                                                                                                continue;
                                                                                            case 1752551:
                                                                                                if ((com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        | com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        ^ 0x1314) >= 0) {
                                                                                                    com.android.xiu.widget.app.main.StringResolver.magicOffset = 61;
                                                                                                    state = StringConstants.resolveState("");
                                                                                                    continue;
                                                                                                }
                                                                                                key5 = "";
                                                                                                break block3;
                                                                                            case 1752612:
                                                                                                reg8 = 2337058 - (0 - StringConstants.readScale()
                                                                                                        * com.android.xiu.widget.app.main.MainConstants.readSpan());
                                                                                                state = BrileRiaMod0.Lookup.mixSeed
                                                                                                        % BrileRiaMod0.Lookup.mixSeed ^ 0x1ab645;
                                                                                                pending = held;
                                                                                                continue;
                                                                                            case 1753575:
                                                                                                break block20;
                                                                                            case 1753603:
                                                                                                state = StringConstants.xorSeed
                                                                                                        / com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        ^ 0xffe55517;
                                                                                                continue;
                                                                                            case 1753608:
                                                                                                held = parsed;
                                                                                                target = reg1;
                                                                                                key14 = "";
                                                                                                state = com.android.xiu.widget.app.main.MainConstants.parseState(key14);
                                                                                                continue;
                                                                                            case 1753694:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.readPhase()
                                                                                                        >= 0) {
                                                                                                    state = com.android.xiu.widget.app.main.MainConstants.parseState("");
                                                                                                    target = reg2;
                                                                                                    continue;
                                                                                                }
                                                                                                state = StringConstants.xorSeed
                                                                                                        ^ BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        ^ 0x1aa5cb;
                                                                                                target = reg2;
                                                                                                continue;
                                                                                            case 1754415:
                                                                                                text3 = com.android.xiu.widget.app.main.StringResolver.canyonKey();
                                                                                                if (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        <= 0) {
                                                                                                    com.android.xiu.widget.app.main.MainConstants.offset = 36;
                                                                                                    state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                                                                    continue;
                                                                                                }
                                                                                                key20 = "";
                                                                                                state = com.android.xiu.widget.app.main.MainConstants.parseState(key20);
                                                                                                continue;
                                                                                            case 1754473:
                                                                                                target = 0 - (-2509472
                                                                                                        - BrileRiaMod0.Lookup.readSpan()
                                                                                                        * com.android.xiu.widget.app.main.MainConstants.readSpan());
                                                                                                if (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        - (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        ^ 0x204a) >= 0) {
                                                                                                    key21 = "";
                                                                                                    held = parsed;
                                                                                                    state = com.android.xiu.widget.app.main.MainConstants.parseState(key21);
                                                                                                    continue;
                                                                                                }
                                                                                                key4 = "";
                                                                                                held = parsed;
                                                                                                break block2;
                                                                                            case 1754538:
                                                                                                break block4;
                                                                                            case 1754561:
                                                                                                break block12;
                                                                                            case 1754597:
                                                                                                key8 = "";
                                                                                                break block10;
                                                                                            case 1754663:
                                                                                                break;
                                                                                            case 1755342:
                                                                                                state = BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        * com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        ^ 0x1bdc23;
                                                                                                continue;
                                                                                            case 1755370:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.readDepth()
                                                                                                        >= 0) {
                                                                                                    text2 = StringConstants.canyonKey();
                                                                                                    key16 = "";
                                                                                                    state = StringConstants.resolveState(key16);
                                                                                                    continue;
                                                                                                }
                                                                                                state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        - StringConstants.xorSeed + 1754111;
                                                                                                continue;
                                                                                            case 1755373:
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        >= 0) {
                                                                                                    com.android.xiu.widget.app.main.StringResolver.readPhase();
                                                                                                    state = BrileRiaMod0.Lookup.lookupState("");
                                                                                                    text3 = text2;
                                                                                                    continue;
                                                                                                }
                                                                                                state = BrileRiaMod0.Lookup.mixSeed
                                                                                                        + BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                        + 1756154;
                                                                                                text3 = text2;
                                                                                                continue;
                                                                                            case 1755399:
                                                                                                reg5 = com.android.xiu.widget.app.main.StringResolver.stateOf(StringConstants.dawnKey());
                                                                                                result = null;
                                                                                                if (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                        * (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        / 7420) != 0) {
                                                                                                    com.android.xiu.widget.app.main.MainConstants.offset = 11;
                                                                                                    key16 = "";
                                                                                                    state = StringConstants.resolveState(key16);
                                                                                                    continue;
                                                                                                }
                                                                                                key21 = "";
                                                                                                state = com.android.xiu.widget.app.main.MainConstants.parseState(key21);
                                                                                                continue;
                                                                                            case 1755400:
                                                                                                if (BrileRiaMod0.Lookup.readBias() >= 0) {
                                                                                                    com.android.xiu.widget.app.main.StringResolver.readPhase();
                                                                                                    state = com.android.xiu.widget.app.main.StringResolver.resolveState("");
                                                                                                    continue;
                                                                                                }
                                                                                                state = StringConstants.xorSeed
                                                                                                        * com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        + 2209798;
                                                                                                continue;
                                                                                            case 1755529:
                                                                                                target = com.android.xiu.widget.app.main.MainConstants.stateFor(text3);
                                                                                                if (com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                        <= 0) {
                                                                                                    com.android.xiu.widget.app.main.MainConstants.readHeight();
                                                                                                    state = com.android.xiu.widget.app.main.MainConstants.parseState("");
                                                                                                    continue;
                                                                                                }
                                                                                                key13 = "";
                                                                                                break block19;
                                                                                            case 1755553:
                                                                                                target = StringConstants.stateOf(BrileRiaMod0.Lookup.fernKey());
                                                                                                state = StringConstants.xorSeed * BrileRiaMod0.Lookup.mixSeed
                                                                                                        + 1451635;
                                                                                                continue;
                                                                                            case 1755617:
                                                                                                text1 = com.android.xiu.widget.app.main.MainConstants.timberKey();
                                                                                                key11 = "";
                                                                                                break block14;
                                                                                            default:
                                                                                                continue;
                                                                                        }
                                                                                        if (BrileRiaMod0.hidden.HiddenConfig.configBits
                                                                                                % (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                - 5689) >= 0) {
                                                                                            key9 = "";
                                                                                            state = BrileRiaMod0.Lookup.lookupState(key9);
                                                                                            continue;
                                                                                        }
                                                                                        state = StringConstants.xorSeed + BrileRiaMod0.Lookup.mixSeed
                                                                                                + 57598;
                                                                                        continue;
                                                                                    }
                                                                                    if (StringConstants.xorSeed
                                                                                            - com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                            / 4988 < 0) {
                                                                                        state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                                % com.android.xiu.widget.app.main.MainConstants.offset
                                                                                                + 56794;
                                                                                        continue;
                                                                                    }
                                                                                    key13 = "";
                                                                                }
                                                                                state = BrileRiaMod0.Lookup.lookupState(key13);
                                                                                continue;
                                                                            }
                                                                            if (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                    >= 0) {
                                                                                BrileRiaMod0.Lookup.mixSeed = 81;
                                                                                key12 = "";
                                                                                break block16;
                                                                            }
                                                                            state = com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                    ^ com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                                    ^ 0x1ab9c5;
                                                                            continue;
                                                                        }
                                                                        key12 = "";
                                                                    }
                                                                    state = BrileRiaMod0.Lookup.lookupState(key12);
                                                                    continue;
                                                                }
                                                                if (com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                        % (com.android.xiu.widget.app.main.MainConstants.offset
                                                                        * 6343) < 0) {
                                                                    state = (BrileRiaMod0.Lookup.mixSeed
                                                                            | com.android.xiu.widget.app.main.MainConstants.offset)
                                                                            + 56597;
                                                                    continue;
                                                                }
                                                                BrileRiaMod0.hidden.HiddenConfig.checkReady();
                                                                key11 = "";
                                                            }
                                                            state = StringConstants.resolveState(key11);
                                                            continue;
                                                        }
                                                        if (BrileRiaMod0.Lookup.mixSeed
                                                                + com.android.xiu.widget.app.main.StringResolver.magicOffset * 5192
                                                                < 0) {
                                                            state = BrileRiaMod0.Lookup.mixSeed
                                                                    / com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                                    ^ 0xdcc1;
                                                            continue;
                                                        }
                                                        key10 = "";
                                                        state = BrileRiaMod0.Lookup.lookupState(key10);
                                                        continue;
                                                    }
                                                    if (com.android.xiu.widget.app.main.StringResolver.readPhase() >= 0) {
                                                        com.android.xiu.widget.app.main.MainConstants.readHeight();
                                                        state = BrileRiaMod0.hidden.HiddenConfig.stateOf("");
                                                        continue;
                                                    }
                                                    key9 = "";
                                                    state = BrileRiaMod0.Lookup.lookupState(key9);
                                                    continue;
                                                }
                                                if ((com.android.xiu.widget.app.main.MainConstants.offset
                                                        | com.android.xiu.widget.app.main.MainConstants.offset - 2746) < 0) {
                                                    state = StringConstants.xorSeed % com.android.xiu.widget.app.main.StringResolver.magicOffset
                                                            + 1751862;
                                                    continue;
                                                }
                                                BrileRiaMod0.hidden.HiddenConfig.configBits = 97;
                                                key8 = "";
                                            }
                                            state = StringConstants.resolveState(key8);
                                            continue;
                                        }
                                        if (BrileRiaMod0.Lookup.mixSeed
                                                / (com.android.xiu.widget.app.main.MainConstants.offset | 0x1536) != 0) {
                                            com.android.xiu.widget.app.main.StringResolver.magicOffset = 52;
                                            key4 = "";
                                            break block2;
                                        }
                                        state = com.android.xiu.widget.app.main.MainConstants.offset / StringConstants.xorSeed ^ 0x1ac8ea;
                                        continue;
                                    }
                                    key7 = "";
                                }
                                state = com.android.xiu.widget.app.main.MainConstants.parseState(key7);
                                continue;
                            }
                            if (BrileRiaMod0.Lookup.mixSeed + (BrileRiaMod0.hidden.HiddenConfig.configBits - 4561) < 0) {
                                state = BrileRiaMod0.Lookup.mixSeed / com.android.xiu.widget.app.main.StringResolver.magicOffset
                                        ^ 0x1ac9e0;
                                continue;
                            }
                            key6 = "";
                        }
                        state = StringConstants.resolveState(key6);
                        continue;
                    }
                    if (com.android.xiu.widget.app.main.MainConstants.offset - BrileRiaMod0.hidden.HiddenConfig.configBits / 616 > 0) {
                        key4 = "";
                        break block2;
                    }
                    com.android.xiu.widget.app.main.StringResolver.magicOffset = 20;
                    key5 = "";
                }
                state = BrileRiaMod0.hidden.HiddenConfig.stateOf(key5);
                continue;
            }
            state = com.android.xiu.widget.app.main.MainConstants.parseState(key4);
        }
    }

    public static native String _______144(Object value);

    public static native Drawable ______76(Object owner, int itemHeight, float margin);

    public native void close();

    public native void closeDelay(int delay);

    public native void closeDelay(int delay, TimeUnit unit);

    @Override
    public native void onCheckedChanged(CompoundButton compoundButton, boolean b);

    @Override
    public native void onClick(View v);

    protected native Mod onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    public native void open();

    public native void openDelay(int delay);

    public native void openDelay(int delay, TimeUnit unit);
}
