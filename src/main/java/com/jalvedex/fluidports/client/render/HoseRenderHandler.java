/*
 * Draws, for each player-to-position entry in HoseClientState, a hose from a tank's nozzle to a
 * point near that player's hand, plus a handheld nozzle at that point. onRenderLevel runs at the
 * after-translucent stage and looks up the player and the FluidPortTankBlockEntity for each entry,
 * skipping the entry if either is missing. renderIndustrialHose samples a sagging cubic Bézier
 * into tube segments and adds couplings and strain reliefs at both ends. renderNozzleAssembly
 * stacks prisms in a frame built from the look vector. All geometry ends in
 * renderTubeSegmentOriented, which writes flat-colored quads and caps into one consumer that is
 * flushed once all hoses are drawn.
 */
package com.jalvedex.fluidports.client.render;

import com.jalvedex.fluidports.blockentity.FluidPortTankBlockEntity;
import com.jalvedex.fluidports.state.HoseClientState;
import com.jalvedex.fluidports.util.FluidTransferHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.joml.Matrix4f;

public class HoseRenderHandler {
    /**
     * Ring vertex count for hose segments, strain reliefs and the feed tube; the prisms pass 8
     * directly instead.
     */
    private static final int HOSE_SIDES = 8;

    @SubscribeEvent
    public void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires for several stages, so filtering to this one keeps each hose from being
        // emitted more than once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // Without a client level there are no players or block entities to look up.
        if (mc.f_91073_ == null) {
            return;
        }

        Camera camera = mc.f_91063_.m_109153_();
        Vec3 camPos = camera.m_90583_();
        PoseStack poseStack = event.getPoseStack();

        // Every hose shares this one consumer. It is flushed for the same render type after the
        // loop, so the batch is drawn within this stage.
        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_269166_());

        poseStack.m_85836_();
        // Work in world coordinates relative to the camera
        poseStack.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);

        // Entries whose player is not a loaded client player, or whose position holds no
        // FluidPortTankBlockEntity, are skipped silently, so stale entries draw nothing.
        for (Map.Entry<UUID, BlockPos> entry : HoseClientState.getAll().entrySet()) {
            Player sourcePlayer = mc.f_91073_.m_46003_(entry.getKey());
            if (!(sourcePlayer instanceof AbstractClientPlayer player)) {
                continue;
            }

            BlockEntity be = mc.f_91073_.m_7702_(entry.getValue());
            if (!(be instanceof FluidPortTankBlockEntity tank)) {
                continue;
            }

            // The hose runs from the tank's nozzle to the hand point. The nozzle is oriented along
            // the player's normalized look vector.
            Vec3 start = FluidTransferHelper.getNozzleWorldPos(tank);
            Vec3 end = getHandLikeEndPos(player, event.getPartialTick());
            Vec3 look = player.m_20154_().m_82541_();

            renderIndustrialHose(poseStack, consumer, start, end);
            renderNozzleAssembly(poseStack, consumer, end, look);
        }

        poseStack.m_85849_();
        buffer.m_109912_(RenderType.m_269166_());
    }

    /**
     * Segment count grows with length and is clamped to [18, 64]: 2 blocks gives 44 segments, 0.5
     * gives 18 and 4 gives 64. Sag also grows with length and is clamped to [0.20, 0.58], so a
     * 2-block hose sags 0.44.
     */
    private void renderIndustrialHose(PoseStack poseStack, VertexConsumer consumer, Vec3 from, Vec3 to) {
        double distance = from.m_82554_(to);
        int segments = Mth.m_14045_((int) (distance * 22), 18, 64);
        double heavySag = Mth.m_14008_(distance * 0.22, 0.20, 0.58);

        // The first control point drops slightly below the source. The second sits at the chord
        // midpoint lowered by the full sag, so the deepest bend falls toward the middle.
        Vec3 c1 = from.m_82520_(0, -heavySag * 0.35, 0);
        Vec3 c2 = from.m_82549_(to).m_82490_(0.5).m_82520_(0, -heavySag, 0);
        Vec3 previous = cubicBezier(from, c1, c2, to, 0.0);

        for (int i = 1; i <= segments; i++) {
            double t = (double) i / segments;
            Vec3 current = cubicBezier(from, c1, c2, to, t);
            // The radius ripples between 0.030 and 0.0365. Because the sine's argument scales with
            // distance, the ridges keep roughly the same spacing in the world whatever the hose
            // length.
            double ripple = Math.sin(t * distance * 52.0);
            double radius = 0.030 + (ripple * 0.5 + 0.5) * 0.0065;
            renderTubeSegment(poseStack, consumer, previous, current, radius, HOSE_SIDES, 32, 32, 32, 18, 18, 18);
            previous = current;
        }

        // Tangents are sampled just inside the ends, at 0.02 and 0.98, and normalized to orient
        // the end fittings.
        Vec3 sourceTangent = tangentOnCubic(from, c1, c2, to, 0.02).m_82541_();
        Vec3 targetTangent = tangentOnCubic(from, c1, c2, to, 0.98).m_82541_();
        // At the source, the coupling starts at the nozzle and the strain relief continues from
        // the coupling's far end. At the target, the coupling starts 0.082 back and ends exactly
        // at the hand point. The relief there is 0.078 long and starts 0.078 before the coupling,
        // so it ends where the coupling begins.
        renderCoupling(poseStack, consumer, from, sourceTangent, 0.046, 0.070);
        renderStrainRelief(poseStack, consumer, from.m_82549_(sourceTangent.m_82490_(0.070)), sourceTangent, 0.042, 0.090);
        Vec3 targetCoupleStart = to.m_82546_(targetTangent.m_82490_(0.082));
        renderCoupling(poseStack, consumer, targetCoupleStart, targetTangent, 0.044, 0.082);
        renderStrainRelief(poseStack, consumer, targetCoupleStart.m_82546_(targetTangent.m_82490_(0.078)), targetTangent, 0.040, 0.078);
    }

    /**
     * Places each part as a prism in a frame built from the look direction. The body spans from
     * 0.105 behind the hand point to 0.085 ahead of it, with a raised cap on top. A nozzle and tip
     * ring sit in front, and a collar and feed tube behind. A grip, guard and trigger reach
     * downward.
     */
    private void renderNozzleAssembly(PoseStack poseStack, VertexConsumer consumer, Vec3 handPos, Vec3 look) {
        Vec3 forward = look.m_82541_();
        // When looking almost straight up or down, the cross product with world up would be nearly
        // zero, so the X axis is used as the reference instead.
        Vec3 up = Math.abs(forward.f_82480_) > 0.95 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 right = forward.m_82537_(up).m_82541_();
        Vec3 actualUp = right.m_82537_(forward).m_82541_();

        Vec3 body0 = handPos.m_82546_(forward.m_82490_(0.105));
        Vec3 body1 = handPos.m_82549_(forward.m_82490_(0.085));
        renderOctagonalPrismOriented(poseStack, consumer, body0, body1, right.m_82490_(0.040), actualUp.m_82490_(0.034),
                58, 58, 58, 28, 28, 28);

        Vec3 cap0 = body0.m_82549_(actualUp.m_82490_(0.020));
        Vec3 cap1 = body1.m_82546_(forward.m_82490_(0.020)).m_82549_(actualUp.m_82490_(0.018));
        renderOctagonalPrismOriented(poseStack, consumer, cap0, cap1, right.m_82490_(0.024), actualUp.m_82490_(0.014),
                72, 72, 72, 40, 40, 40);

        Vec3 nozzleStart = body1;
        Vec3 nozzleEnd = body1.m_82549_(forward.m_82490_(0.060));
        renderOctagonalPrismOriented(poseStack, consumer, nozzleStart, nozzleEnd, right.m_82490_(0.015), actualUp.m_82490_(0.015),
                88, 88, 88, 52, 52, 52);
        Vec3 nozzleCap0 = nozzleEnd.m_82546_(forward.m_82490_(0.010));
        Vec3 nozzleCap1 = nozzleEnd.m_82549_(forward.m_82490_(0.016));
        renderOctagonalPrismOriented(poseStack, consumer, nozzleCap0, nozzleCap1, right.m_82490_(0.020), actualUp.m_82490_(0.020),
                100, 100, 100, 60, 60, 60);

        Vec3 collar0 = body0.m_82546_(forward.m_82490_(0.040));
        Vec3 collar1 = body0.m_82549_(forward.m_82490_(0.008));
        renderOctagonalPrismOriented(poseStack, consumer, collar0, collar1, right.m_82490_(0.024), actualUp.m_82490_(0.024),
                90, 90, 90, 54, 54, 54);

        Vec3 gripTop = handPos.m_82546_(forward.m_82490_(0.012)).m_82546_(actualUp.m_82490_(0.010));
        Vec3 gripBottom = gripTop.m_82546_(actualUp.m_82490_(0.110)).m_82546_(forward.m_82490_(0.018));
        // The grip runs along actualUp, so its cross-section is spanned by right and forward
        // rather than right and actualUp.
        renderOctagonalPrismOriented(poseStack, consumer, gripTop, gripBottom, right.m_82490_(0.016), forward.m_82490_(0.018),
                26, 26, 26, 12, 12, 12);

        Vec3 gripGuardTop = handPos.m_82549_(forward.m_82490_(0.005)).m_82546_(actualUp.m_82490_(0.015));
        Vec3 gripGuardBottom = gripGuardTop.m_82546_(actualUp.m_82490_(0.055)).m_82549_(forward.m_82490_(0.020));
        renderOctagonalPrismOriented(poseStack, consumer, gripGuardTop, gripGuardBottom, right.m_82490_(0.006), forward.m_82490_(0.010),
                70, 70, 70, 38, 38, 38);

        Vec3 trigger0 = handPos.m_82549_(forward.m_82490_(0.014)).m_82546_(actualUp.m_82490_(0.020));
        Vec3 trigger1 = trigger0.m_82546_(actualUp.m_82490_(0.050)).m_82549_(forward.m_82490_(0.010));
        renderOctagonalPrismOriented(poseStack, consumer, trigger0, trigger1, right.m_82490_(0.005), forward.m_82490_(0.007),
                190, 148, 42, 154, 116, 24);

        Vec3 feed0 = collar0.m_82546_(forward.m_82490_(0.050));
        Vec3 feed1 = collar0.m_82549_(forward.m_82490_(0.010));
        renderTubeSegmentOriented(poseStack, consumer, feed0, feed1, right.m_82490_(0.018), actualUp.m_82490_(0.018),
                HOSE_SIDES, 34, 34, 34, 18, 18, 18);
    }

    /**
     * Three stacked prisms, split at 35% and 72% of the length, use radii of 0.96, 1.08 and 0.90
     * times baseRadius. This gives a bulging middle band, and each band has its own shade.
     */
    private void renderCoupling(PoseStack poseStack, VertexConsumer consumer, Vec3 base, Vec3 forward, double baseRadius, double length) {
        Vec3 up = Math.abs(forward.f_82480_) > 0.95 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 right = forward.m_82537_(up).m_82541_();
        Vec3 actualUp = right.m_82537_(forward).m_82541_();

        Vec3 p0 = base;
        Vec3 p1 = base.m_82549_(forward.m_82490_(length * 0.35));
        Vec3 p2 = base.m_82549_(forward.m_82490_(length * 0.72));
        Vec3 p3 = base.m_82549_(forward.m_82490_(length));

        renderOctagonalPrismOriented(poseStack, consumer, p0, p1, right.m_82490_(baseRadius * 0.96), actualUp.m_82490_(baseRadius * 0.96),
                92, 92, 92, 56, 56, 56);
        renderOctagonalPrismOriented(poseStack, consumer, p1, p2, right.m_82490_(baseRadius * 1.08), actualUp.m_82490_(baseRadius * 1.08),
                108, 108, 108, 64, 64, 64);
        renderOctagonalPrismOriented(poseStack, consumer, p2, p3, right.m_82490_(baseRadius * 0.90), actualUp.m_82490_(baseRadius * 0.90),
                80, 80, 80, 48, 48, 48);
    }

    /**
     * Splits the length into eight rings whose radius alternates: ×0.88 on odd rings and ×1.15 on
     * even ones, giving a ribbed sleeve. A 0.090 length gives steps of 0.01125.
     */
    private void renderStrainRelief(PoseStack poseStack, VertexConsumer consumer, Vec3 base, Vec3 forward, double radius, double length) {
        Vec3 up = Math.abs(forward.f_82480_) > 0.95 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        Vec3 right = forward.m_82537_(up).m_82541_();
        Vec3 actualUp = right.m_82537_(forward).m_82541_();
        int rings = 8;
        double step = length / rings;
        Vec3 previous = base;

        for (int i = 1; i <= rings; i++) {
            Vec3 current = base.m_82549_(forward.m_82490_(step * i));
            double modifier = i % 2 == 0 ? 1.15 : 0.88;
            renderTubeSegmentOriented(poseStack, consumer, previous, current, right.m_82490_(radius * modifier), actualUp.m_82490_(radius * modifier),
                    HOSE_SIDES, 70, 70, 70, 40, 40, 40);
            previous = current;
        }
    }

    private void renderTubeSegment(PoseStack poseStack, VertexConsumer consumer, Vec3 a, Vec3 b, double radius,
                                   int sides, int bodyR, int bodyG, int bodyB, int shadowR, int shadowG, int shadowB) {
        Vec3 axis = b.m_82546_(a);
        // Zero or near-zero segments are skipped because normalizing their axis would not give a
        // usable direction.
        if (axis.m_82556_() < 1.0E-7) {
            return;
        }

        Vec3 forward = axis.m_82541_();
        Vec3 up = Math.abs(forward.f_82480_) > 0.95 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        // right and actualUp are perpendicular to the axis and each scaled to the radius, so the
        // ring offsets trace a circle around it.
        Vec3 right = forward.m_82537_(up).m_82541_().m_82490_(radius);
        Vec3 actualUp = right.m_82537_(forward).m_82541_().m_82490_(radius);
        renderTubeSegmentOriented(poseStack, consumer, a, b, right, actualUp, sides, bodyR, bodyG, bodyB, shadowR, shadowG, shadowB);
    }

    /**
     * The same offsets are used at both ends, so the sides stay parallel and the cross-section is
     * the ellipse spanned by right and actualUp. Side quads are written first, then both end caps
     * as triangle fans from ring vertex 0.
     */
    private void renderTubeSegmentOriented(PoseStack poseStack, VertexConsumer consumer, Vec3 a, Vec3 b, Vec3 right, Vec3 actualUp,
                                           int sides, int bodyR, int bodyG, int bodyB, int shadowR, int shadowG, int shadowB) {

        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Vec3[] ringA = new Vec3[sides];
        Vec3[] ringB = new Vec3[sides];

        for (int i = 0; i < sides; i++) {
            double angle = (Math.PI * 2.0 * i) / sides;
            double cos = Math.cos(angle);
            double sin = Math.sin(angle);
            Vec3 offset = right.m_82490_(cos).m_82549_(actualUp.m_82490_(sin));
            ringA[i] = a.m_82549_(offset);
            ringB[i] = b.m_82549_(offset);
        }

        for (int i = 0; i < sides; i++) {
            int next = (i + 1) % sides;
            // Faces whose starting angle lies on the actualUp side are brighter: shade is 0.55 +
            // 0.45·sin, with negative sines counted as 0. With 8 sides, i = 2 gives shade 1, which
            // is the body color. With shadow 18 and body 32, shade 0.55 gives round(18 + 14 ×
            // 0.55) = 26.
            double shade = 0.55 + 0.45 * Math.max(0.0, Math.sin((Math.PI * 2.0 * i) / sides));
            int r = lerpColor(shadowR, bodyR, shade);
            int g = lerpColor(shadowG, bodyG, shade);
            int b0 = lerpColor(shadowB, bodyB, shade);
            quad(consumer, pose, ringA[i], ringA[next], ringB[next], ringB[i], r, g, b0, 255);
        }

        // Caps are a little darker than the shadow color, floored at 10: shadow 18 gives 14, and
        // shadow 12 gives 10.
        int capR = Math.max(10, shadowR - 4);
        int capG = Math.max(10, shadowG - 4);
        int capB = Math.max(10, shadowB - 4);
        for (int i = 1; i < sides - 1; i++) {
            // The two fans list their vertices in opposite orders because the caps face opposite
            // ways along the axis.
            tri(consumer, pose, ringA[0], ringA[i + 1], ringA[i], capR, capG, capB, 255);
            tri(consumer, pose, ringB[0], ringB[i], ringB[i + 1], capR, capG, capB, 255);
        }
    }

    private void renderOctagonalPrismOriented(PoseStack poseStack, VertexConsumer consumer, Vec3 a, Vec3 b,
                                              Vec3 right, Vec3 actualUp,
                                              int bodyR, int bodyG, int bodyB, int shadowR, int shadowG, int shadowB) {
        renderTubeSegmentOriented(poseStack, consumer, a, b, right, actualUp, 8, bodyR, bodyG, bodyB, shadowR, shadowG, shadowB);
    }

    /**
     * Moves from from toward to by t, clamped to [0, 1], and rounds to the nearest integer.
     */
    private int lerpColor(int from, int to, double t) {
        return (int) Math.round(from + (to - from) * Mth.m_14008_(t, 0.0, 1.0));
    }

    /**
     * Emits four vertices through the given pose matrix in the order passed, each with the same
     * color; callers pass the corners in order around the face.
     */
    private void quad(VertexConsumer consumer, Matrix4f pose, Vec3 p1, Vec3 p2, Vec3 p3, Vec3 p4,
                      int r, int g, int b, int a) {
        consumer.m_252986_(pose, (float) p1.f_82479_, (float) p1.f_82480_, (float) p1.f_82481_).m_6122_(r, g, b, a).m_5752_();
        consumer.m_252986_(pose, (float) p2.f_82479_, (float) p2.f_82480_, (float) p2.f_82481_).m_6122_(r, g, b, a).m_5752_();
        consumer.m_252986_(pose, (float) p3.f_82479_, (float) p3.f_82480_, (float) p3.f_82481_).m_6122_(r, g, b, a).m_5752_();
        consumer.m_252986_(pose, (float) p4.f_82479_, (float) p4.f_82480_, (float) p4.f_82481_).m_6122_(r, g, b, a).m_5752_();
    }

    // Emits the last vertex twice so the triangle fills a whole quad in the buffer
    private void tri(VertexConsumer consumer, Matrix4f pose, Vec3 p1, Vec3 p2, Vec3 p3, int r, int g, int b, int a) {
        consumer.m_252986_(pose, (float) p1.f_82479_, (float) p1.f_82480_, (float) p1.f_82481_).m_6122_(r, g, b, a).m_5752_();
        consumer.m_252986_(pose, (float) p2.f_82479_, (float) p2.f_82480_, (float) p2.f_82481_).m_6122_(r, g, b, a).m_5752_();
        consumer.m_252986_(pose, (float) p3.f_82479_, (float) p3.f_82480_, (float) p3.f_82481_).m_6122_(r, g, b, a).m_5752_();
        consumer.m_252986_(pose, (float) p3.f_82479_, (float) p3.f_82480_, (float) p3.f_82481_).m_6122_(r, g, b, a).m_5752_();
    }

    /**
     * Approximates a hand position: the eye position at partialTick, moved 0.34 along the look,
     * 0.22 sideways and 0.30 down. The sideways offset is positive when the arm compares equal to
     * HumanoidArm.RIGHT and negative otherwise. side is the horizontal perpendicular (-z, 0, x) of
     * the look. Facing +Z from an eye at (0, 1.62, 0) with the RIGHT arm gives (-0.22, 1.32,
     * 0.34).
     */
    private Vec3 getHandLikeEndPos(AbstractClientPlayer player, float partialTick) {
        Vec3 eye = player.m_20299_(partialTick);
        Vec3 look = player.m_20154_().m_82541_();
        double sideAmount = player.m_5737_() == HumanoidArm.RIGHT ? 0.22 : -0.22;
        Vec3 side = new Vec3(-look.f_82481_, 0, look.f_82479_);
        // Looking straight up or down leaves no horizontal component, so X is used as the side
        // direction.
        if (side.m_82556_() < 1.0E-7) {
            side = new Vec3(1, 0, 0);
        } else {
            side = side.m_82541_();
        }
        return eye.m_82549_(look.m_82490_(0.34)).m_82549_(side.m_82490_(sideAmount)).m_82520_(0, -0.30, 0);
    }

    /**
     * Bernstein form of a cubic Bézier: t = 0 returns p0 and t = 1 returns p3. At t = 0.5 the four
     * weights are 1/8, 3/8, 3/8 and 1/8.
     */
    private Vec3 cubicBezier(Vec3 p0, Vec3 p1, Vec3 p2, Vec3 p3, double t) {
        double u = 1.0 - t;
        double uu = u * u;
        double tt = t * t;
        Vec3 part0 = p0.m_82490_(uu * u);
        Vec3 part1 = p1.m_82490_(3.0 * uu * t);
        Vec3 part2 = p2.m_82490_(3.0 * u * tt);
        Vec3 part3 = p3.m_82490_(tt * t);
        return part0.m_82549_(part1).m_82549_(part2).m_82549_(part3);
    }

    /**
     * Returns the first derivative of the same curve without normalizing it; the callers normalize
     * the result.
     */
    private Vec3 tangentOnCubic(Vec3 p0, Vec3 p1, Vec3 p2, Vec3 p3, double t) {
        double u = 1.0 - t;
        return p1.m_82546_(p0).m_82490_(3.0 * u * u)
                .m_82549_(p2.m_82546_(p1).m_82490_(6.0 * u * t))
                .m_82549_(p3.m_82546_(p2).m_82490_(3.0 * t * t));
    }
}
