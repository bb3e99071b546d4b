/*
 * Arranges topic nodes around a selected item with a force simulation, and draws three hover
 * buttons beside the node nearest the pointer: two send messages and one toggles pinning.
 * layoutNodes gathers the related topics, creates nodes next to linked ones and calls step until
 * motion settles; advanceAnimation keeps calling step on each animation frame. Each step rebuilds
 * the per-node arrays through computeSizes when sizesValid is false, then runs computeGroupSizes,
 * accumulateForces (pairwise applyRepulsion and applySpring) and integrate, and measureMotion
 * reports the largest velocity component. All per-node arrays and the count-by-count relation
 * matrix are indexed by position in nodes, so a change to the node set must clear sizesValid or
 * call computeSizes before the next step. Zoom, damping and force constants are static and shared
 * by every instance.
 */
package com.evnorex.layout;

import com.evnorex.core.BoardController;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.style.ZoneMap;
import com.evnorex.event.ImageMessage;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import unnamed.StringDecryptor;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public final class ForceLayout extends ThoughtLayout
{
    /**
     * Per-node size for relation kind 1, computed in computeSizes as sqrt(4 × area / 3.14), the
     * diameter of a circle of that area; applySpring halves the sum of two such values, giving the
     * sum of two radii.
     */
    private int[] firstRadius;
    /**
     * Velocity component below which integrate stops a leaf (mass 2) node; other nodes use the
     * smaller minVelocity.
     */
    private static double minLeafVelocity;
    /**
     * Width of the leaf-grid cell applySpring used last; accumulateForces resets it to 0 at the
     * start of each pass.
     */
    int slotWidth;
    /**
     * integrate adds force times this gain (3) to the velocity of each node that is not held.
     */
    private static double forceGain;
    /**
     * Start time in milliseconds recorded by startTimer and read by stopTimer.
     */
    private long timerStart;
    /**
     * Font-size factor for nodes beyond three hops of the focus when option 30 is set; 0.6561 is
     * 0.9 to the fourth power, beside 0.9 and 0.81 for the nearer layers.
     */
    private double farScale;
    /**
     * Floor for the scaled squared gap in applyRepulsion, so overlapping boxes (gap 0) get
     * strength / 0.25 rather than a division by zero.
     */
    private static double minDistanceSquared;
    /**
     * layoutNodes ends its settling loop once step returns a largest velocity component below 0.2.
     */
    private double settleThreshold;
    /**
     * Type value drawButton draws as a filled disc, used for dicon when the hover node is pinned
     * (3 plus one).
     */
    private static final int BUTTON_PINNED = 4;
    /**
     * Number of kind-2 relations in each node's row, leaves and hubs alike.
     */
    private int[] secondCount;
    /**
     * springLength is capped at this many line spacings.
     */
    private int spanPerLine;
    static boolean debug;
    /**
     * Square of the plus-icon button above the hover node; null while that button is not shown.
     */
    Rectangle cicon;
    // copies of view panels 2 and 3, taken when the buttons are placed
    private Rectangle secondPanelBounds = new Rectangle(), thirdPanelBounds = new Rectangle();
    /**
     * Upper bound on step calls per advanceAnimation frame.
     */
    private int maxIterations;
    /**
     * minSeparation is baseDistance times this, 12 × 2 = 24.
     */
    private static double closeFactor;
    /**
     * Extra velocity factor applied when a node's squared force is below slowForceThreshold, so
     * weakly pushed nodes almost stop.
     */
    private static double slowDamping;
    /**
     * Font-size factor for nodes three hops from the focus when option 30 is set; 0.81 is 0.9
     * squared.
     */
    private double midScale;
    /**
     * Repulsion numerator recomputed by every accumulateForces call: with baseDistance 12 and
     * zoomScale 4 it is ((12 − 3.5) × 4)² × 0.5 = 34² × 0.5 = 578.
     */
    double repulsionStrength;
    /**
     * Number of consecutive quiet measureMotion calls after which every velocity is zeroed.
     */
    private int restLimit;
    private static double repulsionFactor;
    private int[] thirdLeafCount;
    /**
     * Mean squared speed from the last measureMotion call, shared by all instances.
     */
    static double averageEnergy;
    /**
     * Cap in pixels on each axis of a non-immediate scroll step.
     */
    private int maxScrollStep;
    /**
     * Type value drawButton draws as a plus sign, used for cicon.
     */
    private static final int BUTTON_EXPAND = 1;
    private int[] secondRadius;
    /**
     * Enables the leaf grids in applySpring and the leaf and hub spring factors.
     */
    private boolean groupLeaves;
    private int[] secondLeafCount;
    /**
     * For a node whose squared speed exceeds fastVelocity, the force cap is divided by that
     * squared speed times this.
     */
    private static double velocityPenalty;
    /**
     * Multiplier for repulsion between two leaves on the same neighbour; at 0 applyRepulsion skips
     * such pairs entirely.
     */
    private double siblingRepulsion;
    /**
     * One Vector per hop of kind-2 ids found by collectLevel, index 0 holding the direct
     * relations.
     */
    private Vector[] secondLevels;
    /**
     * Padding added to each group width, in scaled font units, before groupSpacing is applied.
     */
    double groupWidthPadding;
    /**
     * One plus the number of non-zero entries in the node's row of relations; 2 marks a leaf
     * linked to exactly one node.
     */
    private int[] mass;
    /**
     * Base scaled distance: repulsion strength uses it minus 3.5, and minSeparation is twice it.
     */
    private static double baseDistance;
    private static double maxZoom;
    /**
     * Height of each node's leaf group per relation kind, at index node × 3 + kind − 1.
     */
    private int[] groupHeights;
    /**
     * Spring multiplier when the pulled node is being dragged; 1 leaves springs unchanged.
     */
    private static double draggedFactor;
    /**
     * Multiplier on springRange for pairs that include the selected node.
     */
    private int selectedRangeFactor;
    /**
     * Global multiplier for spring and repulsion strengths; zoomIn and zoomOut keep it between
     * minZoom and maxZoom, while setZoomScale stores its argument as given.
     */
    private static double zoomScale;
    private static double inverseFontScale;
    /**
     * Square of the pin button below the hover node; null while not shown.
     */
    Rectangle dicon;
    private Vector[] thirdLevels;
    /**
     * Consecutive measureMotion calls with a low mean energy, shared by all instances.
     */
    static int restCounter;
    /**
     * Spring multiplier when the linked node is a hub, used only if the pulled node is not a leaf.
     */
    private double hubSpringFactor;
    /**
     * While set, step returns 0 at once, which also ends the iteration loops in advanceAnimation
     * and layoutNodes on their first check.
     */
    private boolean frozen;
    /**
     * Width of each node's leaf group per relation kind, at index node × 3 + kind − 1.
     */
    private int[] groupWidths;
    /**
     * applyRepulsion doubles a pair's offset until one axis reaches this distance.
     */
    double minSeparation;
    private int[] thirdRadius;
    /**
     * Mean squared speed below which measureMotion counts a pass as quiet.
     */
    private double restThreshold;
    /**
     * Spring length handed to each node's setUp and bindTo; fixed at the first layout and kept by
     * later calls that pass flags 16.
     */
    int springLength;
    /**
     * Repulsion multiplier for any pair that includes a leaf.
     */
    private double leafRepulsionFactor;
    /**
     * Gaps are multiplied by this before squaring in applyRepulsion.
     */
    private static double distanceScale;
    private static double maxForce;
    /**
     * Square of the minus-icon button beside cicon, shown only for nodes isVisibleItem accepts.
     */
    Rectangle linkicon;
    /**
     * Node the buttons belong to, chosen in paintAll as the one nearest the pointer.
     */
    TopicNode hoverNode;
    /**
     * Scaled distance within which a linked pair with a leaf is still repelled.
     */
    private static double springRange;
    /**
     * When set, integrate holds pinned nodes still.
     */
    private boolean pinHolds;
    /**
     * Makes layoutNodes collect all three relation kinds together through collectAllLevels instead
     * of kind by kind.
     */
    private boolean combinedLevels = true;
    /**
     * Squared force under which slowDamping also applies in integrate.
     */
    private static double slowForceThreshold;
    private static final int BUTTON_PIN = 3;
    /**
     * Node radius in scaled font units, giving the base circle area in computeSizes.
     */
    double nodeRadiusFactor;
    /**
     * Spring multiplier when the pulled node is a leaf.
     */
    private double leafSpringFactor;
    private int[] thirdCount;
    /**
     * Per-pass velocity factor in integrate.
     */
    private static double damping;
    /**
     * Padding added to each group height, in scaled font units, before groupSpacing is applied.
     */
    double groupHeightPadding;
    /**
     * Copy of maxIterations; caps the settling loop in layoutNodes.
     */
    private int layoutIterations;
    /**
     * True while the per-node arrays match the current node list; step rebuilds them through
     * computeSizes when false.
     */
    private boolean sizesValid;
    /**
     * Scales the view font size to the unit used for sizes and gaps, e.g. 12 × 0.6 rounds to 7.
     */
    private static double fontScale;
    /**
     * Each relation list read by collectLevel and collectAllLevels is cut to this many entries.
     */
    private int maxLevelSize;
    /**
     * Scaled distance beyond which repulsion decays faster than inverse-square; it is multiplied
     * by zoomScale before use.
     */
    private static double farDistance;
    /**
     * When set, layoutNodes takes the items in the view's panels instead of walking relations.
     */
    private boolean usePanelItems = false;
    /**
     * Multiplier applied to padded group widths and heights, doubling each group cell.
     */
    private double groupSpacing;
    /**
     * advanceAnimation reports motion while the last scroll step exceeds this.
     */
    private double scrollThreshold;
    /**
     * Base spring constant, multiplied by zoomScale and springScale.
     */
    private static double springConstant;
    private Vector[] firstLevels;
    private int[] firstLeafCount;
    /**
     * Squared speed above which applyRepulsion lowers its force cap.
     */
    private static double fastVelocity;
    /**
     * Font-size factor for nodes two hops from the focus when option 30 is set.
     */
    private double nearScale;
    private int[] firstCount;
    /**
     * Copy of timeLimit; milliseconds the settling loop in layoutNodes may run.
     */
    private int layoutTimeLimit;
    /**
     * Item of the most recent layoutNodes call that got past the early return.
     */
    private Item lastLayoutItem;
    /**
     * Fraction of the panel width used as spring length, capped by spanPerLine line spacings.
     */
    private double spanFraction;
    private static double springScale;
    private static final int BUTTON_COLLAPSE = 2;
    /**
     * For a leaf, the index of its only linked node; −1 once a second link is found.
     */
    private int[] soleNeighbor;
    /**
     * A non-immediate scroll covers a fifteenth of the offset to the panel centre per call.
     */
    private int scrollDivisor;
    /**
     * advanceAnimation stops iterating once step returns less than this, and reports motion while
     * its final step is above it.
     */
    private double energyThreshold = 0.1D;
    /**
     * Multiplier on a leaf's mass when summing the leaf weight around a node.
     */
    double leafWeight;
    /**
     * Relation kind from node i's item to node j, at index i × count + j, filled by
     * updateRelations; 0 means unlinked.
     */
    private byte[] relations;
    /**
     * Milliseconds advanceAnimation may spend iterating per frame.
     */
    private int timeLimit;
    /**
     * Area in squared scaled font units that each unit of leaf weight adds to a node's circle.
     */
    double leafArea;
    private static double verticalMargin;
    /**
     * Velocity component below which integrate stops a node that is not a leaf.
     */
    private static double minVelocity;
    /**
     * Until this time in milliseconds the hover node is not re-chosen and the drag and hover holds
     * in integrate are suspended.
     */
    private long hoverLockUntil;
    private static double horizontalMargin;
    private static double minZoom;
    /**
     * Height of the leaf-grid cell applySpring used last.
     */
    int slotHeight;
    /**
     * Lets scrollToSelection move the view by itself; a double click clears it, while first
     * layouts and collapseToSelection set it again.
     */
    private static boolean autoCenter = true;

    /**
     * Starting constants of the simulation; inverseFontScale is derived as 1 / 0.6 ≈ 1.667, so
     * fontScale × inverseFontScale in applyRepulsion comes to about 1.
     */
    static
    {
        damping = 0.95D;
        slowDamping = 0.01D;
        slowForceThreshold = 40.0D;
        fontScale = 0.6D;
        inverseFontScale = 1.0D / fontScale;
        zoomScale = 4.0D;
        maxZoom = 20.0D;
        minZoom = 1.0D;
        repulsionFactor = 0.5D;
        distanceScale = 8.0D;
        farDistance = 300.0D;
        horizontalMargin = 0.0D;
        verticalMargin = 0.0D;
        springConstant = 0.001D;
        springScale = 0.4D;
        draggedFactor = 1.0D;
        forceGain = 3.0D;
        minDistanceSquared = 0.25D;
        maxForce = 0.2D;
        closeFactor = 2.0D;
        minLeafVelocity = 0.08D;
        minVelocity = 0.05D;
        velocityPenalty = 15.0D;
        fastVelocity = 0.1D;
        springRange = 80.0D;
        baseDistance = 12.0D;
        debug = false;
        averageEnergy = 0.0D;
        restCounter = 0;
    }

    /**
     * Clears the frozen flag so step moves nodes again after freeze.
     */
    public void resume()
    {
        frozen = false;
    }

    /**
     * Divides the shared zoom by 1.2 with a floor of minZoom, e.g. 4 becomes about 3.33 and 1.1
     * becomes 1.
     */
    public static void zoomOut()
    {
        zoomScale /= 1.2D;
        if(zoomScale < minZoom)
        {
            zoomScale = minZoom;
        }
    }

    /**
     * Fills forceX and forceY for one step by visiting every ordered pair of distinct nodes. The
     * repulsion strength and minSeparation are recomputed first from the current zoom and the
     * last-cell sizes are zeroed. Needs mass, soleNeighbor, relations and the group arrays sized
     * for count, which step ensures through computeSizes and computeGroupSizes.
     */
    private void accumulateForces(ViewSettings settings, int fontSize, double[] forceX, double[] forceY, boolean arrange, TopicNode[] list, int count)
    {
        slotHeight = 0;
        slotWidth = 0;
        double distance = baseDistance;
        double spread = (distance - 3.5D) * zoomScale;
        repulsionStrength = spread * spread * repulsionFactor;
        minSeparation = distance * closeFactor;
        // firstSlots, secondSlots and thirdSlots count the leaves already given a cell in each
        // node's grid during this pass, so consecutive leaves get consecutive cells and every pass
        // assigns cells from 0 in the same pair order.
        int[] firstSlots = new int[count];
        int[] spareSlots = new int[count];
        int[] secondSlots = new int[count];
        int[] thirdSlots = new int[count];
        for(int k = 0; k < count; k++)
        {
            firstSlots[k] = 0;
            spareSlots[k] = 0;
            secondSlots[k] = 0;
            thirdSlots[k] = 0;
        }

        for(int i = 0; i < count; i++)
        {
            TopicNode node = list[i];
            for(int j = 0; j < count; j++)
            {
                if(j != i)
                {
                    boolean sameNeighbor = false;
                    // Two leaves whose single link goes to the same node; applyRepulsion weakens
                    // or skips such pairs.
                    if(mass[i] == 2 && mass[j] == 2 && soleNeighbor[i] == soleNeighbor[j])
                    {
                        sameNeighbor = true;
                    }
                    TopicNode other = list[j];
                    // dx and dy point from other to node, so a positive push moves node away from
                    // other.
                    double x = node.centerX;
                    double y = node.centerY;
                    double dx = x - other.centerX;
                    double dy = y - other.centerY;
                    boolean forward = true;
                    if(i > j)
                    {
                        forward = false;
                    }
                    // Entries are per direction: the (j, i) entry can differ, and each non-zero
                    // direction gets its own applySpring call.
                    int relation = relations[i * count + j];
                    // repulsion is applied once per pair, springs for every linked pair
                    if(forward)
                    {
                        applyRepulsion(fontSize, forceX, forceY, list, dx, dy, relation, i, node, j, other, sameNeighbor);
                    }
                    if(relation != 0)
                    {
                        applySpring(settings, forceX, forceY, arrange, dx, dy, relation, x, y, firstSlots, secondSlots, thirdSlots, i, node, j, other);
                    }
                }
            }
        }
    }

    @Override
    public boolean allowsEditing()
    {
        return true;
    }

    @Override
    public boolean isInteractive()
    {
        return false;
    }

    /**
     * Starts a measurement that stopTimer reads.
     */
    private void startTimer()
    {
        timerStart = System.currentTimeMillis();
    }

    /**
     * True when the point lies inside any shown button or on the hover node; paintAll uses it to
     * keep the current hover node while the pointer moves onto its buttons.
     */
    private boolean isOnButton(int x, int y, ViewSettings settings)
    {
        if(cicon != null && cicon.contains(x, y))
        {
            return true;
        }
        if(linkicon != null && linkicon.contains(x, y))
        {
            return true;
        }
        if(dicon != null && dicon.contains(x, y))
        {
            return true;
        }
        if(hoverNode != null && hoverNode.hitTest(x, y, settings))
        {
            return true;
        }
        return false;
    }

    /**
     * Topic refs drawButton strikes through while the pointer is on linkicon: id's leaf children
     * that have no leaf children of their own, or id alone when it has no leaf children.
     */
    private ArrayList leafChildren(Node2 id)
    {
        ArrayList result = new ArrayList();
        Vector children;
        if((children = collectChildren(id)).size() != 0)
        {
            for(int i = 0; i < children.size(); i++)
            {
                TopicNode child = (TopicNode)children.elementAt(i);
                if(collectChildren(child.getTopicRef()).size() == 0)
                {
                    result.add(child.getTopicRef());
                }
            }

            return result;
        }
        result.add(id);
        return result;
    }

    /**
     * Direction of a vector in degrees within [0, 360): atan gives (−90, 90), 180 is added for the
     * left half-plane and negative results are wrapped. E.g. (−1, 1) gives −45 + 180 = 135 and (1,
     * −1) gives −45 + 360 = 315. A zero dx yields 90 when dy > 0 and 270 otherwise, so the zero
     * vector reads as 270.
     */
    private double angleOf(double dx, double dy)
    {
        double angle;
        if(dx != 0.0D)
        {
            angle = Math.toDegrees(Math.atan(dy / dx));
            if(dx < 0.0D)
            {
                angle += 180D;
            }
            while(angle < 0.0D)
            {
                angle += 360D;
            }
            return angle;
        }
        if(dy > 0.0D)
        {
            angle = 90D;
        } else
        {
            angle = 270D;
        }
        return angle;
    }

    /**
     * One animation frame: steps with apply set until the returned largest velocity component
     * drops below energyThreshold, maxIterations (250) passes are done, more than timeLimit (15
     * ms) has passed or the elapsed time reaches view value 6. The view then scrolls toward the
     * selection and centerBounds follows it. Returns true while the final motion or the scroll
     * step exceeds its threshold; errors are printed and the superclass frame still runs.
     */
    @Override
    public synchronized boolean advanceAnimation(ViewSettings settings)
    {
        // energy and scroll keep 0 when an exception is thrown before they are assigned, and then
        // add nothing to the reported motion.
        double energy = 0.0D;
        double scroll = 0.0D;
        try
        {
            long start = System.currentTimeMillis();
            long elapsed = 0L;
            for(int i = 0; i < maxIterations; i++)
            {
                elapsed = System.currentTimeMillis() - start;
                if(step(settings, true) < energyThreshold || elapsed > timeLimit || elapsed >= settings.getValue(6))
                {
                    break;
                }
            }

            // This last pass skips applyState; its largest velocity component decides the return
            // value.
            energy = step(settings, false);
            scroll = scrollToSelection(settings, false, false);
            centerOnSelection();
        }
        catch(Exception exception)
        {
            System.err.println(new StringBuilder(StringDecryptor.decrypt("")).append(exception.getMessage()).toString());
            exception.printStackTrace();
        }
        super.advanceAnimation(settings);
        boolean moving = energy > energyThreshold || scroll > scrollThreshold;
        return moving;
    }

    /**
     * False for an unknown id, an id without an index and the selected node itself; placeButtons
     * shows linkicon only when this is true.
     */
    @Override
    public boolean isVisibleItem(Node2 id)
    {
        if(findNode(id) == null)
        {
            return false;
        }
        int index = indexOfNode(id);
        if(index == -1)
        {
            return false;
        }
        int selectedIndex = indexOfNode(selectedId);
        if(index == selectedIndex)
        {
            return false;
        }
        return true;
    }

    /**
     * Drops the nodes collectStaleNodes reports: at each stale position the per-node arrays are
     * shifted down one slot, then the nodes are removed and computeSizes reallocates and refills
     * every array for the new count.
     */
    @Override
    protected void relayoutNodes(ViewSettings settings)
    {
        Vector stale;
        if((stale = collectStaleNodes()).size() > 0)
        {
            for(int i = 0; i < nodes.size(); i++)
            {
                Node2 id = nodes.getNode(i).getTopicRef();
                if(stale.contains(id))
                {
                    for(int j = i; j + 1 < nodes.size(); j++)
                    {
                        firstRadius[j] = firstRadius[j + 1];
                        secondRadius[j] = secondRadius[j + 1];
                        thirdRadius[j] = thirdRadius[j + 1];
                        firstCount[j] = firstCount[j + 1];
                        secondCount[j] = secondCount[j + 1];
                        thirdCount[j] = thirdCount[j + 1];
                        firstLeafCount[j] = firstLeafCount[j + 1];
                        secondLeafCount[j] = secondLeafCount[j + 1];
                        thirdLeafCount[j] = thirdLeafCount[j + 1];
                        mass[j] = mass[j + 1];
                        soleNeighbor[j] = soleNeighbor[j + 1];
                    }
                }
            }

        }
        removeNodes(stale);
        rebuildLinks(settings);
        // Restarts the inherited frame counter after the node set changed.
        animFrame = 0;
        computeSizes(settings);
    }

    /**
     * Reports true regardless of the frozen field, which only step reads.
     */
    @Override
    public boolean isFrozen()
    {
        return true;
    }

    /**
     * True as soon as one node's id is out of bounds according to isOutOfBounds.
     */
    @Override
    public boolean hasScrollbar()
    {
        int count = nodes.size();
        for(int i = 0; i < count; i++)
        {
            if(isOutOfBounds(nodes.getIdAt(i)))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Resets the three inherited paging groups to no items, first page 0 and a single row and
     * column.
     */
    protected void resetParameters()
    {
        itemCount0 = 0;
        firstPage0 = 0;
        rows0 = 1;
        columns0 = 1;
        itemCount2 = 0;
        firstPage2 = 0;
        rows2 = 1;
        columns2 = 1;
        itemCount1 = 0;
        firstPage1 = 0;
        rows1 = 1;
        columns1 = 1;
    }

    /**
     * A point on a shown button counts as a hit on the hover node; apply is false, so the button's
     * action is not run here.
     */
    @Override
    public TopicNode findNodeAt(int x, int y, ViewSettings settings)
    {
        if(handleButton(x, y, false))
        {
            return hoverNode;
        }
        return super.findNodeAt(x, y, settings);
    }

    /**
     * Keeps the current hover node and suspends the drag and hover holds for one second.
     */
    private void lockHover()
    {
        hoverLockUntil = System.currentTimeMillis() + 1000L;
    }

    /**
     * Recomputes links and every per-node array without laying nodes out again.
     */
    public void refreshLayout(ViewSettings settings)
    {
        rebuildLinks(settings);
        computeSizes(settings);
    }

    /**
     * One simulation pass; returns the largest absolute velocity component after integration, or 0
     * at once while frozen. Group sizes come before accumulateForces because applySpring reads
     * them, and measureMotion after integrate because it reads the new velocities.
     */
    protected double step(ViewSettings settings, boolean apply)
    {
        if(frozen)
        {
            return 0.0D;
        }
        if(!sizesValid)
        {
            computeSizes(settings);
        }
        // Scaled font size, e.g. 12 × 0.6 + 0.5 = 7.7 truncates to 7.
        int fontSize = (int)(settings.getFontSize() * fontScale + 0.5D);
        int count = nodes.size();
        TopicNode[] list = new TopicNode[count];
        double[] forceX = new double[count];
        double[] forceY = new double[count];
        for(int k = 0; k < count; k++)
        {
            list[k] = nodes.getNode(k);
            forceY[k] = 0.0D;
            forceX[k] = 0.0D;
        }

        computeGroupSizes(settings, list);
        boolean arrange = true;
        accumulateForces(settings, fontSize, forceX, forceY, arrange, list, count);
        integrate(settings, forceX, forceY, list, count);
        double motion = measureMotion(settings, count, list);
        // With apply set each node's applyState is called; both branches return the same motion
        // value.
        if(apply)
        {
            for(int k = 0; k < count; k++)
            {
                list[k].applyState();
            }

            return motion;
        }
        return motion;
    }

    /**
     * Centre of the bounding box of all nodes whose flag 0x80 is clear, truncated to ints; (0, 0)
     * when no node qualifies.
     */
    Point computeCenter()
    {
        double minY = 0.0D;
        double minX = 0.0D;
        double maxY = 0.0D;
        double maxX = 0.0D;
        boolean found = false;
        for(int i = 0; i < nodes.size(); i++)
        {
            TopicNode node;
            if(((node = nodes.getNode(i)).flags & 0x80) == 0)
            {
                if(!found)
                {
                    maxX = minX = node.centerX;
                    maxY = minY = node.centerY;
                    found = true;
                }
                maxX = maxX > node.centerX ? maxX : node.centerX;
                maxY = maxY > node.centerY ? maxY : node.centerY;
                minX = minX < node.centerX ? minX : node.centerX;
                minY = minY < node.centerY ? minY : node.centerY;
            }
        }

        int x = (int)((minX + maxX) / 2D);
        int y = (int)((minY + maxY) / 2D);
        return new Point(x, y);
    }

    /**
     * True when the inherited maxLayer is above 0.
     */
    @Override
    public boolean isExpandable()
    {
        if(maxLayer() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * True when the node or any of its three-level neighbours is out of bounds, false for an
     * unknown id; placeButtons drops cicon when this is false.
     */
    public boolean isRelatedToFocus(Node2 id)
    {
        if(findNode(id) == null)
        {
            return false;
        }
        if(isOutOfBounds(id))
        {
            return true;
        }
        Vector related = neighbors(id);
        for(Iterator iterator = related.iterator(); iterator.hasNext();)
        {
            Node2 other = (Node2)iterator.next();
            if(isOutOfBounds(other))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Fills relations from each node's item: entry i × count + j is item i's relation to node j,
     * and a node without an item gets a row of zeros. relations must already hold count × count
     * entries, which computeSizes allocates just before calling this.
     */
    @Override
    public void updateRelations()
    {
        int count = nodes.size();
        for(int i = 0; i < count; i++)
        {
            for(int j = 0; j < count; j++)
            {
                Node2 id = nodes.getNode(j).getTopicRef();
                Item item = nodes.getNode(i).getTopic();
                byte relation = 0;
                if(item != null)
                {
                    relation = item.relationTo(id);
                }
                relations[i * count + j] = relation;
            }
        }

    }

    /**
     * Instance defaults; layoutIterations and layoutTimeLimit copy maxIterations (250) and
     * timeLimit (15 ms), so layout and animation start with the same budget.
     */
    public ForceLayout(BoardController controller)
    {
        super(controller);
        scrollThreshold = 0.005D;
        maxIterations = 250;
        timeLimit = 15;
        layoutIterations = maxIterations;
        layoutTimeLimit = timeLimit;
        settleThreshold = 0.2D;
        spanFraction = 0.33D;
        spanPerLine = 15;
        nearScale = 0.9D;
        midScale = 0.81D;
        farScale = 0.6561D;
        scrollDivisor = 15;
        maxScrollStep = 100;
        pinHolds = true;
        hoverLockUntil = 0L;
        maxLevelSize = 100;
        groupLeaves = true;
        groupSpacing = 2.0D;
        groupWidthPadding = 3.0D;
        groupHeightPadding = 0.45D;
        leafSpringFactor = 4.0D;
        hubSpringFactor = 1.0D;
        restLimit = 25000;
        restThreshold = 0.1D;
        nodeRadiusFactor = 3.0D;
        leafArea = 3.0D;
        leafWeight = 1.0D;
        leafRepulsionFactor = 0.3D;
        siblingRepulsion = 0.0D;
        selectedRangeFactor = 2;
        sizesValid = false;
        frozen = false;
        firstLevels = null;
        secondLevels = null;
        thirdLevels = null;
        lastLayoutItem = null;
        springLength = 0;
    }

    // columns and rows of the grid a group of leaf nodes is arranged in
    private static Dimension gridSize(int count, short relation)
    {
        // Up to two leaves form one row, or one column for relation 3. Otherwise columns are
        // round(sqrt(count) / ratio), raised to 2 except for relation 3, and rows cover the rest.
        // E.g. 9 leaves of relation 1: 3 / 1.3 + 0.5 = 2.81 gives 2 columns and 5 rows; 3 leaves
        // of relation 3: 1.73 / 1.4 + 0.5 = 1.74 gives 1 column and 3 rows. Width holds columns,
        // height rows.
        if(count <= 2)
        {
            if(relation != 3)
            {
                return new Dimension(count, 1);
            }
            return new Dimension(1, count);
        }
        double ratio = 1.3D;
        if(relation == 3)
        {
            ratio = 1.4D;
        }
        int columns;
        if((columns = (int)(Math.sqrt(count) / ratio + 0.5D)) < 2 && relation != 3)
        {
            columns = 2;
        }
        int rows = count / columns;
        if(count % columns != 0)
        {
            rows++;
        }
        return new Dimension(columns, rows);
    }

    /**
     * True when some node's centre equals the given integer point exactly; layoutNodes uses it to
     * move new nodes off a spot already taken.
     */
    private boolean isOccupied(int x, int y)
    {
        for(int i = 0; i < nodes.size(); i++)
        {
            TopicNode node;
            if((node = nodes.getNode(i)).centerX == x && node.centerY == y)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Paints one hover button of the given type into its rectangle; a null rectangle draws
     * nothing. Types 1 and 2 have a round top and square bottom, types 3 and 4 the reverse; the
     * body is filled at 60% opacity and outlined, then an icon is drawn: plus, minus, ring or
     * filled disc. While the pointer is on it, type 1 outlines the nodes expandableNodes lists and
     * type 2 strikes through the nodes leafChildren lists.
     */
    private void drawButton(Graphics g, ViewSettings settings, Rectangle rectangle, int type)
    {
        Graphics2D graphics2d = (Graphics2D)g;
        if(rectangle == null)
        {
            return;
        }
        // For a 14-pixel button inset is 4.2 + 0.5 → 4 and half is 7.5 → 7; icons span from inset
        // to width − inset.
        int inset = (int)(rectangle.width * 0.3D + 0.5D);
        int half = (int)(rectangle.width * 0.5D + 0.5D);
        boolean roundTop = true;
        if(type == 3 || type == 4)
        {
            roundTop = false;
        }
        // A negative arc extent draws clockwise from 0°, i.e. the lower half circle.
        int arc = 180;
        if(!roundTop)
        {
            arc = -180;
        }
        boolean hover = rectangle.contains(settings.getPointerX(), settings.getPointerY());
        Composite composite = graphics2d.getComposite();
        // Rule 3 is AlphaComposite.SRC_OVER, blending the fill at 0.6 alpha; the previous
        // composite is restored before the outline.
        graphics2d.setComposite(AlphaComposite.getInstance(3, 0.6F));
        if(hover)
        {
            graphics2d.setColor(settings.getColor(8));
        } else
        {
            graphics2d.setColor(settings.getColor(18));
        }
        graphics2d.fillArc(rectangle.x, rectangle.y, rectangle.width, rectangle.height, 0, arc);
        // The square half sits below the arc for round-top buttons and above it for round-bottom
        // ones, so the tab fills the full rectangle.
        int top = rectangle.y + half;
        if(!roundTop)
        {
            top = rectangle.y;
        }
        graphics2d.fillRect(rectangle.x, top, rectangle.width, half);
        graphics2d.setComposite(composite);
        if(hover)
        {
            graphics2d.setColor(settings.getColor(9));
        } else
        {
            graphics2d.setColor(settings.getColor(20));
        }
        graphics2d.drawArc(rectangle.x, rectangle.y, rectangle.width, rectangle.height, 0, arc);
        graphics2d.drawLine(rectangle.x, top, rectangle.x, top + half);
        graphics2d.drawLine(rectangle.x + rectangle.width, top + half, rectangle.x + rectangle.width, top);
        if(roundTop)
        {
            graphics2d.drawLine(rectangle.x, top + half, rectangle.x + rectangle.width, top + half);
        } else
        {
            graphics2d.drawLine(rectangle.x, top, rectangle.x + rectangle.width, top);
        }
        graphics2d.setColor(settings.getColor(19));
        switch(type)
        {
        case 1:
            graphics2d.drawLine(rectangle.x + half, rectangle.y + inset, rectangle.x + half, rectangle.y + rectangle.height - inset);
            graphics2d.drawLine(rectangle.x + inset, rectangle.y + half, rectangle.x + rectangle.width - inset, rectangle.y + half);
            break;

        case 2:
            graphics2d.drawLine(rectangle.x + inset, rectangle.y + half, rectangle.x + rectangle.width - inset, rectangle.y + half);
            break;

        case 3:
            graphics2d.drawOval(rectangle.x + inset, rectangle.y + inset, rectangle.width - inset * 2, rectangle.height - inset * 2);
            break;

        case 4:
            graphics2d.fillOval(rectangle.x + inset, rectangle.y + inset, rectangle.width - inset * 2 + 1, rectangle.height - inset * 2 + 1);
            break;

        default:
            break;
        }
        if(hover)
        {
            if(type == 1)
            {
                graphics2d.setColor(settings.getColor(12));
                // Outlines each listed node after growing its bounds by 4 on every side, with
                // corner arcs half the grown height.
                ArrayList targets = expandableNodes(hoverNode.getTopicRef());
                for(Iterator iterator = targets.iterator(); iterator.hasNext();)
                {
                    Node2 id = (Node2)iterator.next();
                    TopicNode node = findNode(id);
                    Rectangle bounds = node.getBounds();
                    bounds.grow(4, 4);
                    graphics2d.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, bounds.height / 2, bounds.height / 2);
                }

            }
            if(type == 2)
            {
                graphics2d.setColor(settings.getColor(2));
                // Each listed node gets a one-pixel-high rectangle across its vertical middle.
                ArrayList targets = leafChildren(hoverNode.getTopicRef());
                for(Iterator iterator = targets.iterator(); iterator.hasNext();)
                {
                    Node2 id = (Node2)iterator.next();
                    TopicNode node = findNode(id);
                    Rectangle bar = node.getBounds();
                    bar.y += bar.height / 2;
                    bar.height = 1;
                    graphics2d.drawRect(bar.x, bar.y, bar.width, bar.height);
                }

                return;
            }
        }
    }

    /**
     * Shifts every node so the selected node moves toward the centre of panel 1 and returns the
     * larger absolute shift. A busy view never scrolls; without force, option 34 must be set, and
     * a non-immediate call also needs autoCenter. Non-immediate shifts take a fifteenth of the
     * offset, then shrink by 0.9 until both axes are within maxScrollStep: an offset of 3000 gives
     * 200, then 180, 162, 145.8, 131.2, 118.1, 106.3 and 95.7.
     */
    protected double scrollToSelection(ViewSettings settings, boolean immediate, boolean force)
    {
        if(settings.isBusy())
        {
            return 0.0D;
        }
        if(!force)
        {
            if(!settings.isOptionSet(34))
            {
                return 0.0D;
            }
            if(!autoCenter && !immediate)
            {
                return 0.0D;
            }
        }
        Rectangle panel = settings.getPanelBounds(1);
        int centerX = (int)panel.getCenterX();
        int centerY = (int)panel.getCenterY();
        TopicNode selected = getSelectedNode();
        Point point = new Point((int)selected.centerX, (int)selected.centerY);
        double dx = point.x - centerX;
        double dy = point.y - centerY;
        if(!immediate)
        {
            dx /= (double)scrollDivisor;
            dy /= (double)scrollDivisor;
            while(Math.abs(dx) > maxScrollStep || Math.abs(dy) > maxScrollStep)
            {
                dx *= 0.9D;
                dy *= 0.9D;
            }
        }
        for(int k = 0; k < nodes.size(); k++)
        {
            nodes.getNode(k).translate(-dx, -dy, 0.0D);
        }

        return Math.abs(dx) > Math.abs(dy) ? Math.abs(dx) : Math.abs(dy);
    }

    /**
     * Hit test and action for the hover buttons. cicon and linkicon send an ImageMessage with
     * flags 173 or 174 owned by the hover node's topic, then remove all buttons and lock the
     * hover; dicon toggles the node's pinned flag and locks the hover only when unpinning. With
     * apply false the method only reports whether a button was hit.
     */
    @Override
    public boolean handleButton(int x, int y, boolean apply)
    {
        if(cicon != null && cicon.contains(x, y))
        {
            if(apply)
            {
                // The message is built before clearButtons, which sets hoverNode to null.
                ImageMessage message = new ImageMessage(eventSink);
                message.setFlags((short)173);
                message.setOwner(hoverNode.getTopic());
                message.setDirty(true);
                message.setLocked(true);
                eventSink.handlePacket(message);
                clearButtons();
                lockHover();
            }
            return true;
        }
        if(linkicon != null && linkicon.contains(x, y))
        {
            if(apply)
            {
                ImageMessage message = new ImageMessage(eventSink);
                message.setFlags((short)174);
                message.setOwner(hoverNode.getTopic());
                message.setDirty(true);
                message.setLocked(true);
                eventSink.handlePacket(message);
                clearButtons();
                lockHover();
            }
            return true;
        }
        if(dicon != null && dicon.contains(x, y))
        {
            if(apply)
            {
                hoverNode.pinned = !hoverNode.pinned;
                if(!hoverNode.pinned)
                {
                    lockHover();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isSelectableView()
    {
        return true;
    }

    /**
     * Removes every node except the one whose topic is the selection, clears its selected mark,
     * rebuilds links and sizes for the smaller set, and re-enables auto-centering with a forced
     * immediate scroll. Returns true in every case.
     */
    @Override
    public boolean collapseToSelection(ViewSettings settings)
    {
        for(int i = 0; i < nodes.size(); i++)
        {
            TopicNode node;
            if(!(node = nodes.getNode(i)).getTopic().getNode().equals(selectedId))
            {
                removeNode(node);
                // The index steps back so the position the removal refilled is checked again.
                i--;
            } else
            {
                node.selected = false;
            }
        }
        rebuildLinks(settings);
        computeSizes(settings);
        autoCenter = true;
        scrollToSelection(settings, true, true);
        return true;
    }

    /**
     * Moves the inherited centerBounds so its centre sits on the selected node; nothing happens
     * without a selection.
     */
    private void centerOnSelection()
    {
        TopicNode selected;
        if((selected = getSelectedNode()) != null)
        {
            centerBounds.move((int)selected.getX() - centerBounds.width / 2, (int)selected.getY() - centerBounds.height / 2);
        }
    }

    /**
     * Adds the node's direct relations around its current position: marks it selected, records it
     * as fallbackId and calls layoutNodes with depth 1 and flags 16, which keeps the current
     * spring length. Spacing is 1.2 line heights, e.g. font 12 gives 14. Returns false for an
     * unknown id or when no node was added.
     */
    @Override
    public boolean expandAround(ViewSettings settings, Node2 id, ZoneMap zones, int index)
    {
        TopicNode node;
        if((node = findNode(id)) == null)
        {
            return false;
        }
        node.selected = true;
        fallbackId = id;
        int x = (int)node.centerX;
        int y = (int)node.centerY;
        Rectangle panel = settings.getPanelBounds(1);
        int fontSize;
        int spacing = (int)((fontSize = settings.getFontSize()) * 1.2D);
        int before = nodes.size();
        layoutNodes(settings, node.getTopic(), x, y, panel.x, panel.y, panel.width, panel.height, spacing, fontSize, nodes.size(), 16, zones, index, false, 1);
        if(nodes.size() == before)
        {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the shared zoom by 1.2 with a ceiling of maxZoom, e.g. 4 becomes 4.8 and 18
     * becomes 20.
     */
    public static void zoomIn()
    {
        zoomScale *= 1.2D;
        if(zoomScale > maxZoom)
        {
            zoomScale = maxZoom;
        }
    }

    /**
     * Ids from the item's first, second and third level lists in that order; empty when the node
     * has no item. The node must exist, since findNode's result is used directly.
     */
    private Vector neighbors(Node2 id)
    {
        Vector result = new Vector();
        Item item = findNode(id).getTopic();
        if(item != null)
        {
            result = item.getFirstLevel();
            result.addAll(item.getSecondLevel());
            result.addAll(item.getThirdLevel());
        }
        return result;
    }

    @Override
    public boolean isVisibleLayout()
    {
        return false;
    }

    public static double getZoomScale()
    {
        return zoomScale;
    }

    /**
     * Stops the simulation: step returns 0 until resume is called.
     */
    public void freeze()
    {
        frozen = true;
    }

    /**
     * Returns the largest absolute velocity component over all nodes and tracks rest: while the
     * mean squared speed stays under restThreshold and the view is not busy, the shared
     * restCounter grows, otherwise it resets. Past restLimit every velocity is zeroed and 0 is
     * reported. With no nodes the mean is 0 / 0, a NaN, so the counter resets and averageEnergy
     * becomes NaN.
     */
    private double measureMotion(ViewSettings settings, int count, TopicNode[] list)
    {
        double energy = 0.0D;
        double maxSpeed = 0.0D;
        for(int k = 0; k < count; k++)
        {
            double[] velocity = list[k].getTargetState();
            maxSpeed = maxSpeed > Math.abs(velocity[0]) ? maxSpeed : Math.abs(velocity[0]);
            maxSpeed = maxSpeed > Math.abs(velocity[1]) ? maxSpeed : Math.abs(velocity[1]);
            double speed = velocity[0] * velocity[0] + velocity[1] * velocity[1];
            energy += speed;
        }

        if(energy / count < restThreshold && !settings.isBusy())
        {
            restCounter++;
        } else
        {
            restCounter = 0;
        }
        // after a long quiet period all remaining motion is stopped
        if(restCounter > restLimit)
        {
            // The count is printed only on the first call past the limit.
            if(restCounter == restLimit + 1)
            {
                System.out.println(new StringBuilder(StringDecryptor.decrypt("")).append(count).toString());
            }
            for(int k = 0; k < count; k++)
            {
                double[] velocity = list[k].getTargetState();
                velocity[1] = 0.0D;
                velocity[0] = 0.0D;
            }

            maxSpeed = 0.0D;
            energy = 0.0D;
        }
        averageEnergy = energy / count;
        return maxSpeed;
    }

    /**
     * Milliseconds since startTimer, also printed.
     */
    private long stopTimer()
    {
        long elapsed = System.currentTimeMillis() - timerStart;
        System.out.println(new StringBuilder(StringDecryptor.decrypt("")).append(elapsed).toString());
        return elapsed;
    }

    /**
     * Gathers ids of one relation kind (1, 2 or 3) breadth-first up to depth hops, skipping any in
     * exclude. The top call must use levelIndex 0: it allocates the matching per-hop array with
     * one Vector per hop, and deeper calls add hop d's ids to slot d. Each deeper call passes the
     * growing result as exclude, so an id is listed once. The item itself is removed only when
     * depth exceeds 1; depth below 1 returns null.
     */
    private Vector collectLevel(Item item, int depth, int levelIndex, Vector exclude, int kind)
    {
        if(depth < 1)
        {
            return null;
        }
        Node2 self = item.getNode();
        Vector result = new Vector();
        Vector level = null;
        switch(kind)
        {
        case 1:
            level = item.getFirstLevel();
            break;

        case 2:
            level = item.getSecondLevel();
            break;

        case 3:
            level = item.getThirdLevel();
            break;

        default:
            break;
        }
        // Relation lists are cut to maxLevelSize (100) entries before use.
        if(level.size() > maxLevelSize)
        {
            level.setSize(maxLevelSize);
        }
        if(exclude != null)
        {
            level.removeAll(exclude);
        }
        result.addAll(level);
        if(levelIndex == 0)
        {
            Vector[] store = null;
            switch(kind)
            {
            case 1:
                store = firstLevels = new Vector[depth];
                break;

            case 2:
                store = secondLevels = new Vector[depth];
                break;

            case 3:
                store = thirdLevels = new Vector[depth];
                break;

            default:
                break;
            }
            for(int i = 0; i < depth; i++)
            {
                store[i] = new Vector();
            }

        }
        switch(kind)
        {
        case 1:
            firstLevels[levelIndex].addAll(level);
            break;

        case 2:
            secondLevels[levelIndex].addAll(level);
            break;

        case 3:
            thirdLevels[levelIndex].addAll(level);
            break;

        default:
            break;
        }
        if(depth == 1)
        {
            // A single hop returns here, before the self-removal below.
            return (Vector)result.clone();
        }
        Vector next = new Vector();
        Vector current = (Vector)result.clone();
        // current holds the ids found at hop d; each is expanded by one hop and its new ids form
        // the next frontier.
        for(int d = 1; d < depth; d++)
        {
            int size = current.size();
            for(int k = 0; k < size; k++)
            {
                Node2 id = (Node2)current.elementAt(k);
                item = thoughtGraph.itemOf(id);
                Vector found = collectLevel(item, 1, d, result, kind);
                next.addAll(found);
                result.addAll(found);
            }

            current = next;
            next = new Vector();
        }

        result.remove(self);
        return (Vector)result.clone();
    }

    @Override
    public boolean isRaised()
    {
        return false;
    }

    /**
     * Marks the per-node arrays stale so the next step rebuilds them through computeSizes.
     */
    @Override
    public synchronized void attachLayout(ViewSettings settings, ThoughtLayout layout, int index, boolean flag)
    {
        super.attachLayout(settings, layout, index, flag);
        sizesValid = false;
    }

    // size of each node's leaf groups, one slot per relation kind
    private void computeGroupSizes(ViewSettings settings, TopicNode[] list)
    {
        // For every leaf j linked from node i, the slot for that relation kind keeps the largest
        // shown width and full text height. Each slot is then padded by a multiple of the scaled
        // font size and doubled: a 60 × 14 leaf at unit 7 gives (60 + 21) × 2 = 162 wide and
        // (int)(14 + 3.15) × 2 = 34 high. Slots without leaves still get the padding, 42 and 6 at
        // that unit.
        int fontSize = (int)(settings.getFontSize() * fontScale + 0.5D);
        int count = list.length;
        for(int k = 0; k < count * 3; k++)
        {
            groupWidths[k] = 0;
            groupHeights[k] = 0;
        }

        for(int i = 0; i < count; i++)
        {
            for(int j = 0; j < count; j++)
            {
                int relation;
                if((relation = relations[i * count + j]) != 0 && mass[j] == 2)
                {
                    int slot = i * 3 + relation - 1;
                    TopicNode node = list[j];
                    groupWidths[slot] = node.getShownWidth() > groupWidths[slot] ? node.getShownWidth() : groupWidths[slot];
                    groupHeights[slot] = node.getFullTextHeight() > groupHeights[slot] ? node.getFullTextHeight() : groupHeights[slot];
                }
            }

        }

        for(int k = 0; k < count * 3; k++)
        {
            groupWidths[k] = (int)(groupWidths[k] + fontSize * groupWidthPadding);
            groupHeights[k] = (int)(groupHeights[k] + fontSize * groupHeightPadding);
            groupWidths[k] = (int)(groupWidths[k] * groupSpacing);
            groupHeights[k] = (int)(groupHeights[k] * groupSpacing);
        }

    }

    @Override
    public boolean isSticky()
    {
        return false;
    }

    /**
     * Ids drawButton outlines while the pointer is on cicon: the node itself when it is out of
     * bounds, otherwise its out-of-bounds neighbours.
     */
    private ArrayList expandableNodes(Node2 id)
    {
        ArrayList result = new ArrayList();
        if(!isOutOfBounds(id))
        {
            for(Iterator iterator = neighbors(id).iterator(); iterator.hasNext();)
            {
                Node2 other = (Node2)iterator.next();
                if(isOutOfBounds(other))
                {
                    result.add(other);
                }
            }

            return result;
        }
        result.add(id);
        return result;
    }

    /**
     * A removal changes the node count, so the arrays are marked stale before delegating.
     */
    @Override
    public boolean removeById(Node2 id)
    {
        sizesValid = false;
        return super.removeById(id);
    }

    /**
     * Ids related to the item by any of the three kinds, breadth-first up to depth hops; null for
     * a null item or depth below 1. Deeper hops add only ids not yet collected and skip ids whose
     * item is missing; the item itself is removed only when depth exceeds 1. Unlike collectLevel
     * it fills no per-hop arrays. E.g. depth 2 gives the direct relations followed by their new
     * relations.
     */
    private Vector collectAllLevels(Item item, int depth, int levelIndex)
    {
        if(depth >= 1 && item != null)
        {
            Node2 self = item.getNode();
            Vector result = new Vector();
            Vector first;
            if((first = item.getFirstLevel()).size() > maxLevelSize)
            {
                first.setSize(maxLevelSize);
            }
            Vector second;
            if((second = item.getSecondLevel()).size() > maxLevelSize)
            {
                second.setSize(maxLevelSize);
            }
            Vector third;
            if((third = item.getThirdLevel()).size() > maxLevelSize)
            {
                third.setSize(maxLevelSize);
            }
            result.addAll(first);
            result.addAll(second);
            result.addAll(third);
            if(depth == 1)
            {
                return result;
            }
            Vector next = new Vector();
            Vector current = (Vector)result.clone();
            for(int d = 1; d < depth; d++)
            {
                int size = current.size();
                for(int k = 0; k < size; k++)
                {
                    Node2 id = (Node2)current.elementAt(k);
                    if((item = thoughtGraph.itemOf(id)) != null)
                    {
                        Vector found = collectAllLevels(item, 1, d);
                        found.removeAll(result);
                        next.addAll(found);
                        result.addAll(found);
                    }
                }

                current = next;
                next = new Vector();
            }

            result.remove(self);
            return result;
        }
        return null;
    }

    /**
     * Collapses around a node other than the selection. A node with no leaf children is removed
     * itself after clearing the selected mark on every node its row links to; otherwise the node
     * is unmarked and its leaf children are removed. Links and sizes are rebuilt because the count
     * changed. Returns false for an unknown id or the selected node.
     */
    @Override
    public boolean collapseNode(ViewSettings settings, Node2 id)
    {
        TopicNode node;
        if((node = findNode(id)) != null && !id.equals(selectedId))
        {
            Vector children;
            if((children = collectChildren(id)).size() == 0)
            {
                Vector adjacent = collectAdjacent(node.getTopicRef());
                for(int i = 0; i < adjacent.size(); i++)
                {
                    ((TopicNode)adjacent.elementAt(i)).selected = false;
                }

                removeNode(node);
            } else
            {
                node.selected = false;
                for(int i = 0; i < children.size(); i++)
                {
                    removeNode((TopicNode)children.elementAt(i));
                }

            }
            rebuildLinks(settings);
            computeSizes(settings);
            return true;
        }
        return false;
    }

    // linked nodes that have no other link, except the selected one
    private Vector collectChildren(Node2 id)
    {
        // Reads row index of relations and mass, so both must match the current node order, as
        // computeSizes leaves them.
        Vector result = new Vector();
        int index = indexOfNode(id);
        int count = nodes.size();
        for(int k = 0; k < count; k++)
        {
            if(relations[index * count + k] != 0 && mass[k] == 2)
            {
                TopicNode node = nodes.getNode(k);
                if(!node.getTopicRef().equals(selectedId))
                {
                    result.add(node);
                }
            }
        }

        return result;
    }

    /**
     * Every node the given node's relation row links to, leaves and the selection included.
     */
    private Vector collectAdjacent(Node2 id)
    {
        Vector result = new Vector();
        int index = indexOfNode(id);
        int count = nodes.size();
        for(int k = 0; k < count; k++)
        {
            if(relations[index * count + k] != 0)
            {
                result.add(nodes.getNode(k));
            }
        }

        return result;
    }

    /**
     * Turns auto-centering off so scrollToSelection stops pulling the view back, then moves every
     * node by the point clampToBounds returns. Returns true in every case.
     */
    @Override
    public boolean onDoubleClick(ViewSettings settings, ZoneMap zones, int x, int y)
    {
        autoCenter = false;
        Point point = clampToBounds(settings, x, y);
        x = point.x;
        y = point.y;
        for(int k = 0; k < nodes.size(); k++)
        {
            nodes.getNode(k).translate(x, y, 0.0D);
        }

        return true;
    }

    /**
     * Adds the spring between linked nodes i and j. Its rest state puts other at a target derived
     * from node's position (targetX, targetY): unchanged for kind 2 and for kind-3 pairs visited
     * from the higher index, shifted by the arrange branch otherwise. The base strength
     * −springConstant × zoomScale × springScale is raised for leaves, divided by mass and applied
     * along other's offset from the target, with opposite signs on the two nodes.
     */
    private void applySpring(ViewSettings settings, double[] forceX, double[] forceY, boolean arrange, double dx, double dy, int relation, double targetX, double targetY,
            int[] firstSlots, int[] secondSlots, int[] thirdSlots, int i, TopicNode node, int j, TopicNode other)
    {
        // with arrange set the target is moved to the other node's slot in its leaf grid
        if(arrange)
        {
            // Kind 1 puts other below node by the mean of the two diameters, i.e. the sum of the
            // radii: 40 and 30 give 35. With groupLeaves, a hub node gives a leaf other the next
            // cell of its kind-1 grid, while a hub other places leaf node in its kind-2 grid,
            // mirrored horizontally. Cells fill column by column and columns are centred: in a 2 ×
            // 5 grid slot 2 is row 2, column 0 − 1 + 0.5 = −0.5.
            if(relation == 1)
            {
                targetY += (double)((firstRadius[i] + secondRadius[j]) / 2);
                int row = 0;
                double column = 0.0D;
                if(groupLeaves && mass[i] != 2)
                {
                    Dimension grid = gridSize(firstLeafCount[i], (short)1);
                    if(mass[j] == 2)
                    {
                        // Integer division gives the column before centring; the slot counter
                        // advances only for leaves, so hubs linked to the same node use up no
                        // cells.
                        column = firstSlots[i] / grid.height;
                        row = firstSlots[i] % grid.height;
                        column -= grid.width / 2.0D;
                        column += 0.5D;
                        firstSlots[i]++;
                    } else
                    {
                        row = 0;
                        column = 0.0D;
                    }
                    // For a hub-to-hub link row and column stay 0, so the target is only the
                    // radius offset below node.
                    slotHeight = groupHeights[i * 3 + 1 - 1];
                    slotWidth = groupWidths[i * 3 + 1 - 1];
                    targetY += (double)(row * slotHeight);
                    targetX += column * slotWidth;
                } else if(groupLeaves && mass[j] != 2)
                {
                    Dimension grid = gridSize(secondLeafCount[j], (short)1);
                    if(mass[i] == 2)
                    {
                        column = secondSlots[j] / grid.height;
                        row = secondSlots[j] % grid.height;
                        column -= grid.width / 2.0D;
                        column += 0.5D;
                        secondSlots[j]++;
                    } else
                    {
                        System.err.println(StringDecryptor.decrypt(""));
                    }
                    slotHeight = groupHeights[j * 3 + 2 - 1];
                    slotWidth = groupWidths[j * 3 + 2 - 1];
                    targetY += (double)(row * slotHeight);
                    targetX -= column * slotWidth;
                }
            } else if(relation != 2 && i < j)
            {
                // Kind-3 (any relation other than 1 and 2), visited once from the lower index. The
                // node with fewer kind-3 links, or node i on a tie when other is not left of it,
                // gets flag 3 in the low four bits and the other gets 7; other's target lies right
                // of node by the mean of their kind-3 diameters, or left in the mirrored branch.
                // When the far node is a hub, the leaf is offset by its cell in that hub's kind-3
                // grid, centred vertically on the grid's height.
                int row = 0;
                double column = 0.0D;
                if(thirdCount[i] <= thirdCount[j] && (thirdCount[i] != thirdCount[j] || !(other.centerX < node.centerX)))
                {
                    node.flags = node.flags & ~0xf | 3;
                    other.flags = other.flags & ~0xf | 7;
                    slotHeight = groupHeights[j * 3 + 3 - 1];
                    slotWidth = groupWidths[j * 3 + 3 - 1];
                    if(groupLeaves && mass[j] != 2)
                    {
                        Dimension grid = gridSize(thirdLeafCount[j], (short)3);
                        if(mass[i] == 2)
                        {
                            // Here row counts grid columns and column counts cells down a column:
                            // in a 1 × 3 grid slot 2 gives row 0 and column 2.5.
                            row = thirdSlots[j] / grid.height;
                            column = thirdSlots[j] % grid.height;
                            column += 0.5D;
                            thirdSlots[j]++;
                            targetX += (double)(grid.width * slotWidth);
                        } else
                        {
                            column = 0.0D;
                            row = 0;
                        }
                        targetY -= grid.height / 2.0D * slotHeight;
                    }
                    targetX += (double)((thirdRadius[i] + thirdRadius[j]) / 2);
                    targetY -= column * slotHeight;
                    targetX -= (double)(row * slotWidth);
                } else
                {
                    node.flags = node.flags & ~0xf | 7;
                    other.flags = other.flags & ~0xf | 3;
                    slotHeight = groupHeights[i * 3 + 3 - 1];
                    slotWidth = groupWidths[i * 3 + 3 - 1];
                    if(groupLeaves && mass[i] != 2)
                    {
                        Dimension grid = gridSize(thirdLeafCount[i], (short)3);
                        if(mass[j] == 2)
                        {
                            row = thirdSlots[i] / grid.height;
                            column = thirdSlots[i] % grid.height;
                            column += 0.5D;
                            thirdSlots[i]++;
                            targetX -= (double)(grid.width * slotWidth);
                        } else
                        {
                            column = 0.0D;
                            row = 0;
                        }
                        targetY -= grid.height / 2.0D * slotHeight;
                    }
                    targetX -= (double)((thirdRadius[i] + thirdRadius[j]) / 2);
                    targetY += column * slotHeight;
                    targetX += (double)(row * slotWidth);
                }
            }
        }
        // dx and dy now measure how far other is from its target; the two updates below move other
        // toward it and node the opposite way.
        dx = targetX - other.centerX;
        dy = targetY - other.centerY;
        // At zoom 4: −0.001 × 4 × 0.4 = −0.0016; a leaf node i (mass 2, factor 4) gets −0.0064 / 2
        // = −0.0032, so a 100-pixel offset adds −0.32 to forceX[i].
        double strength = -springConstant * zoomScale * springScale;
        if(settings.draggedNode != null && settings.draggedNode.getTopicRef().equals(other.getTopicRef()))
        {
            strength *= draggedFactor;
        }
        if(mass[i] == 2 && groupLeaves)
        {
            strength *= leafSpringFactor;
        } else if(mass[j] != 2 && groupLeaves)
        {
            strength *= hubSpringFactor;
        }
        double share = strength / mass[i];
        forceX[i] += share * dx;
        forceY[i] += share * dy;
        // Recomputed from scratch for other's side, with the dragged, leaf and hub factors judged
        // from j's point of view.
        strength = -springConstant * zoomScale * springScale;
        if(settings.draggedNode != null && settings.draggedNode.getTopicRef().equals(node.getTopicRef()))
        {
            strength *= draggedFactor;
        }
        if(mass[j] == 2 && groupLeaves)
        {
            strength *= leafSpringFactor;
        } else if(mass[i] != 2 && groupLeaves)
        {
            strength *= hubSpringFactor;
        }
        double otherShare = strength / mass[j];
        forceX[j] -= otherShare * dx;
        forceY[j] -= otherShare * dy;
    }

    /**
     * Builds or extends the node set around item and settles it. It picks the wanted ids,
     * refreshes size and layer of nodes already shown, optionally rebuilds the collection, adds a
     * node for each wanted id not yet shown, steps until step falls below settleThreshold or the
     * budget runs out, scrolls toward the selection and sends the section lists in a message with
     * flags 209. Layers: 0 the focus, 1 directly related, 2 within two hops, 3 within three, 4
     * otherwise.
     */
    @Override
    protected void layoutNodes(ViewSettings settings, Item item, int x, int y, int left,
            int top, int width, int height, int spacing, int fontSize, int existing, int flags, ZoneMap zones, int index,
            boolean rebuild, int depth)
    {
        // On the first layout the spring length is the smaller of a third of the panel width and
        // 15 line spacings: width 900 and spacing 14 give min(297, 210) = 210.
        if(flags == 0 || springLength == 0)
        {
            autoCenter = true;
            springLength = (int)(width * spanFraction);
            int cap = spanPerLine * spacing;
            springLength = cap < springLength ? cap : springLength;
        }
        // Only 16 survives as a flag; every other value becomes 0, so the node flags below are 7
        // or 23.
        if(flags != 16)
        {
            flags = 0;
        }
        // Without option 33 existing becomes the current node count, so the full rebuild below
        // then needs an empty view or usePanelItems.
        if(!settings.isOptionSet(33))
        {
            existing = nodes.size();
        }
        // focus is the selection's item and decides sizes and layers; item is the centre of this
        // call and may differ from it.
        Item focus = thoughtGraph.itemOf(selectedId);
        sizesValid = false;
        setButtonBounds(x, y, left, top, width, height, spacing, settings, false, false);
        layoutPanels(x, y, left, top, width, height, spacing, settings);
        Vector wanted = null;
        Vector second = null;
        Vector third = null;
        boolean combined = combinedLevels;
        // Wanted ids come from the panels, from all three relation kinds together, or kind by kind
        // with ids already found excluded; item's own id is then put first.
        if(usePanelItems)
        {
            wanted = new Vector();
            Vector panels = settings.getPanelsCopy();
            if(panels != null)
            {
                Enumeration enumeration = panels.elements();
                while(enumeration.hasMoreElements())
                {
                    Item panelItem = (Item)enumeration.nextElement();
                    wanted.add(panelItem.getNode());
                }
            }
            wanted.remove(item.getNode());
        } else if(combined)
        {
            wanted = collectAllLevels(item, depth, 0);
        } else
        {
            wanted = collectLevel(item, depth, 0, null, 1);
            wanted.addAll(collectLevel(item, depth, 0, wanted, 2));
            wanted.addAll(collectLevel(item, depth, 0, wanted, 3));
        }
        // Ids within two and three hops of the focus, used to tell layers 2 and 3 apart.
        second = collectAllLevels(focus, 2, 0);
        third = collectAllLevels(focus, 3, 0);
        wanted.insertElementAt(item.getNode(), 0);
        int total = existing;
        int baseSize = fontSize;
        // A fixed seed makes new node positions repeat for the same input.
        Random random = new Random();
        random.setSeed(1L);
        synchronized(nodes)
        {
            int wantedIndex = 0;
            Node2 id = null;
            TopicNode node = null;
            Item data = null;
            int length = springLength;
            int nearSize = baseSize;
            int midSize = baseSize;
            int farSize = baseSize;
            // With option 30 font sizes shrink with hop distance: base 12 gives 11, 10 and 8 for
            // layers 2, 3 and 4.
            if(settings.isOptionSet(30))
            {
                nearSize = (int)(baseSize * nearScale + 0.5D);
                midSize = (int)(baseSize * midScale + 0.5D);
                farSize = (int)(baseSize * farScale + 0.5D);
            }
            int nodeFlags = 7 | flags;
            clearSelection();
            // Nodes already shown get their size and layer refreshed; a node whose item is gone is
            // removed and k steps back to check the refilled position.
            for(int k = 0; k < nodes.size(); k++)
            {
                node = nodes.getNode(k);
                if(node != null && node.getTopicRef() != null)
                {
                    int layer;
                    int size;
                    if(focus.getNode().toString().compareTo(node.getTopicRef().toString()) == 0)
                    {
                        layer = 0;
                        size = baseSize;
                    } else if(focus.relationTo(node.getTopicRef()) != 0)
                    {
                        layer = 1;
                        size = baseSize;
                    } else if(second.contains(node.getTopicRef()))
                    {
                        layer = 2;
                        size = nearSize;
                    } else if(third.contains(node.getTopicRef()))
                    {
                        layer = 3;
                        size = midSize;
                    } else
                    {
                        layer = 4;
                        size = farSize;
                    }
                    data = thoughtGraph.itemOf(node.getTopicRef());
                    if(data == null)
                    {
                        removeById(node.getTopicRef());
                        k--;
                    } else
                    {
                        node.setUp(size, length, layer, item, createRenderer(data, settings), data);
                    }
                }
            }

            // Full rebuild when the view had no nodes and rebuild was requested, or when panel
            // items are used (&& binds tighter than ||): nodes not wanted are removed and the rest
            // are replaced by freshly bound nodes at their old centres.
            if(existing == 0 && rebuild || usePanelItems)
            {
                Vector stale = new Vector();
                stale.addAll(nodes.getNodes());
                for(int w = 0; w < wanted.size(); w++)
                {
                    // Each wanted id strikes at most one matching node from the stale list;
                    // whatever remains is removed.
                    for(int s = 0; s < stale.size(); s++)
                    {
                        if(((Node2)wanted.elementAt(w)).equals(((TopicNode)stale.elementAt(s)).getTopicRef()))
                        {
                            stale.removeElementAt(s);
                            break;
                        }
                    }

                }

                removeNodes(stale);
                NodeCollection previous = nodes;
                nodes = new NodeCollection();
                int previousCount = previous.size();
                for(int p = 0; p < previousCount; p++)
                {
                    node = new TopicNode();
                    TopicNode old = previous.getNode(p);
                    int size = 0;
                    if(focus.relationTo(old.getTopicRef()) == 0 && focus.getNode().toString().compareTo(old.getTopicRef().toString()) != 0)
                    {
                        if(second.contains(old.getTopicRef()))
                        {
                            size = nearSize;
                        } else if(third.contains(old.getTopicRef()))
                        {
                            size = midSize;
                        } else
                        {
                            size = farSize;
                        }
                    } else
                    {
                        size = baseSize;
                    }
                    int layer;
                    if(focus.getNode().toString().equals(old.getTopicRef().toString()))
                    {
                        layer = 0;
                    } else if(focus.relationTo(old.getTopicRef()) != 0)
                    {
                        layer = 1;
                    } else if(second.contains(old.getTopicRef()))
                    {
                        layer = 2;
                    } else if(third.contains(old.getTopicRef()))
                    {
                        layer = 3;
                    } else
                    {
                        layer = 4;
                    }
                    node.bindTo(settings, old.getTopic(), (int)old.centerX, (int)old.centerY, nodeFlags, size, length, layer, this, createRenderer(old.getTopic(), settings));
                    addNode(node);
                }

            }
            total = nodes.size();
            thoughts.setSize(0);
            // Nothing is added or settled for an empty panel or a null item.
            if(width == 0 || height == 0 || item == null)
            {
                return;
            }
            int wantedCount = wanted.size();
            if(wanted != null)
            {
                for(wantedIndex = 0; wantedIndex < wantedCount; wantedIndex++)
                {
                    id = (Node2)wanted.elementAt(wantedIndex);
                    // Ids already shown are skipped; the others need an item in the graph.
                    if(!containsNodeId(id))
                    {
                        data = thoughtGraph.itemOf(id);
                        if(data != null)
                        {
                            node = new TopicNode();
                            boolean placed = false;
                            // start next to the first node already shown that is linked to the new one
                            for(int n = 0; n < nodes.size(); n++)
                            {
                                TopicNode near = nodes.getNode(n);
                                int relation = data.relationTo(near.getTopicRef());
                                if(relation == 0)
                                {
                                    continue;
                                }
                                left = (int)near.centerX;
                                top = (int)near.centerY;
                                // Kind 1 starts the new node up to 5 font sizes above the linked
                                // node, kind 2 below, kind 3 up to 10 font sizes to the left;
                                // other kinds start on it. Random.nextInt needs a positive bound,
                                // so fontSize must be above 0.
                                switch(relation)
                                {
                                case 1:
                                    top -= random.nextInt(fontSize * 5);
                                    break;

                                case 2:
                                    top += random.nextInt(fontSize * 5);
                                    break;

                                case 3:
                                    left -= random.nextInt(fontSize * 10);
                                    break;

                                default:
                                    break;
                                }
                                placed = true;
                                break;
                            }

                            // Without a linked node, start within 10 font sizes of (x, y) on each
                            // axis.
                            if(!placed)
                            {
                                left = x + random.nextInt(fontSize * 20) - fontSize * 10;
                                top = y + random.nextInt(fontSize * 20) - fontSize * 10;
                            }
                            // Random steps of −50 to 49 pixels per axis until no node's centre is
                            // exactly here.
                            while(isOccupied(left, top))
                            {
                                left += random.nextInt(100) - 50;
                                top += random.nextInt(100) - 50;
                            }
                            int size = 0;
                            // Size and layer follow the same rules as for existing nodes, here
                            // comparing ids with ==.
                            if(focus.relationTo(data.getNode()) == 0 && focus.getNode() != data.getNode())
                            {
                                if(second.contains(data.getNode()))
                                {
                                    size = nearSize;
                                } else if(third.contains(data.getNode()))
                                {
                                    size = midSize;
                                } else
                                {
                                    size = farSize;
                                }
                            } else
                            {
                                size = baseSize;
                            }
                            int layer;
                            if(focus.getNode() == data.getNode())
                            {
                                layer = 0;
                            } else if(focus.relationTo(data.getNode()) != 0)
                            {
                                layer = 1;
                            } else if(second.contains(data.getNode()))
                            {
                                layer = 2;
                            } else if(third.contains(data.getNode()))
                            {
                                layer = 3;
                            } else
                            {
                                layer = 4;
                            }
                            node.bindTo(settings, data, left, top, nodeFlags, size, length, layer, this, createRenderer(data, settings));
                            addNode(node);
                            total++;
                        }
                    }
                }
            }
            // Cuts the collection to the counted nodes.
            nodes.truncate(total);
            TopicNode selected = findNode(item.getNode());
            if(selected != null)
            {
                selected.selected = true;
            }
            resetParameters();
            rebuildSections();
            sectionLists.clear();
            if(zones != null)
            {
                zones.resetZone(item.getNode());
            }
            clearSelection();
            long elapsed = 0L;
            long start = System.currentTimeMillis();
            // Settling stops after layoutIterations passes, when step falls below settleThreshold
            // (0.2), or after layoutTimeLimit (15 ms).
            for(int k = 0; k < layoutIterations && !(step(settings, true) < settleThreshold); k++)
            {
                elapsed = System.currentTimeMillis() - start;
                if(elapsed > layoutTimeLimit)
                {
                    break;
                }
            }

            scrollToSelection(settings, false, false);
            if(eventSink != null)
            {
                // Publishes the section lists to the event sink, reusing the inherited
                // messageBuffer.
                messageBuffer.setFlags((short)209);
                messageBuffer.setOwner(this);
                messageBuffer.setPayload((Object)sectionLists);
                eventSink.handlePacket(messageBuffer);
            }
        }
        lastLayoutItem = item;
    }

    @Override
    public boolean isBusy()
    {
        return false;
    }

    /**
     * Removes all buttons and the hover node, so hit tests and painting see none until paintAll
     * picks a node again.
     */
    private void clearButtons()
    {
        dicon = null;
        linkicon = null;
        cicon = null;
        hoverNode = null;
    }

    public static void setZoomScale(double scale)
    {
        zoomScale = scale;
    }

    @Override
    public int getOffset()
    {
        return 500;
    }

    /**
     * Ids of nodes whose selected mark is clear.
     */
    @Override
    public Vector getDetachedNodes()
    {
        Vector result = new Vector();
        for(int i = 0; i < nodes.size(); i++)
        {
            TopicNode node;
            if(!(node = nodes.getNode(i)).selected)
            {
                result.add(node.getTopicRef());
            }
        }

        return result;
    }

    /**
     * Places the buttons around a node. size is 70% of the node height rounded up to even, e.g. 25
     * → 17 → 18. cicon sits above the node starting at its horizontal middle, linkicon to its
     * right only for nodes isVisibleItem accepts, and dicon below the bottom edge, one size left
     * of the middle. When isRelatedToFocus is false cicon is dropped and linkicon moves into its
     * place.
     */
    private void placeButtons(TopicNode node)
    {
        Rectangle bounds = node.getBounds();
        int size = bounds.height * 7 / 10;
        if(size % 2 != 0)
        {
            size++;
        }
        cicon = new Rectangle(bounds);
        cicon.x += bounds.width / 2;
        cicon.y -= size;
        cicon.height = size;
        cicon.width = size;
        if(isVisibleItem(node.getTopicRef()))
        {
            linkicon = new Rectangle(cicon);
            linkicon.x += size;
        } else
        {
            linkicon = null;
        }
        dicon = new Rectangle(cicon);
        dicon.x -= size;
        dicon.y += size + bounds.height;
        if(!isRelatedToFocus(node.getTopicRef()))
        {
            cicon = null;
            if(linkicon != null)
            {
                linkicon.x -= size;
            }
        }
    }

    /**
     * Pushes node and other apart by an inverse-square force on the gap between their text boxes,
     * applied with opposite signs and divided by each node's mass. Sibling leaves are skipped or
     * scaled by siblingRepulsion, linked pairs with a leaf are limited to springRange, and any
     * pair with a leaf is weakened by leafRepulsionFactor. The force is capped at maxForce, lower
     * still when node i moves fast.
     */
    private void applyRepulsion(int fontSize, double[] forceX, double[] forceY, TopicNode[] list, double dx, double dy,
            int relation, int i, TopicNode node, int j, TopicNode other, boolean sameNeighbor)
    {
        if(sameNeighbor && siblingRepulsion == 0.0D)
        {
            return;
        }
        boolean ignoreSize = false;
        boolean nearSelection = node.equals(getSelectedNode()) || other.equals(getSelectedNode());
        // Half the sum of the two shown widths; fontScale × inverseFontScale is about 1 and the
        // margin is 0 by default, e.g. widths 60 and 80 give 70.
        int halfWidth = (int)((other.getShownWidth() + node.getShownWidth()) * fontScale * inverseFontScale + 0.5D) / 2 + (int)(horizontalMargin * fontSize);
        if(ignoreSize)
        {
            halfWidth = 0;
        }
        // distance between the node borders instead of their centres
        double gapX = dx;
        if(dx > 0.0D)
        {
            gapX -= (double)halfWidth;
            if(gapX < 0.0D)
            {
                gapX = 0.0D;
            }
        } else
        {
            gapX += (double)halfWidth;
            if(gapX > 0.0D)
            {
                gapX = 0.0D;
            }
        }
        int halfHeight = 0;
        if(!ignoreSize)
        {
            // Uses the full text heights minus one line height each, scaled by fontScale, so two
            // single-line nodes get 0 here.
            halfHeight = (int)((other.getFullTextHeight() + node.getFullTextHeight() - node.lineHeight - other.lineHeight) * fontScale + 0.5D) / 2 + (int)(verticalMargin * fontSize);
        }
        double gapY = dy;
        if(dy > 0.0D)
        {
            gapY -= (double)halfHeight;
            if(gapY < 0.0D)
            {
                gapY = 0.0D;
            }
        } else
        {
            gapY += (double)halfHeight;
            if(gapY > 0.0D)
            {
                gapY = 0.0D;
            }
        }
        // Gaps are scaled by 8 before squaring: gaps of 10 and 0 give 6400, and at zoom 4 the
        // force is 578 / 6400 ≈ 0.09.
        double distanceSquared = gapX * distanceScale * gapX * distanceScale + gapY * distanceScale * gapY * distanceScale;
        distanceSquared = distanceSquared > minDistanceSquared ? distanceSquared : minDistanceSquared;
        double far = farDistance * zoomScale;
        double force;
        // Beyond farDistance × zoomScale (1200 at zoom 4) the cube of the excess is added to the
        // denominator, so distant pairs barely interact.
        if(distanceSquared > far * far)
        {
            double excess = Math.sqrt(distanceSquared) - far;
            force = repulsionStrength / (distanceSquared + excess * excess * excess);
        } else
        {
            force = repulsionStrength / distanceSquared;
        }
        // Force cap 0.2; if node i's squared speed exceeds 0.1 the cap is divided by 15 times it,
        // e.g. 0.4 gives 0.2 / 6 ≈ 0.033.
        double limit = maxForce;
        double[] velocity = list[i].getTargetState();
        double speed;
        if((speed = velocity[0] * velocity[0] + velocity[1] * velocity[1]) > fastVelocity)
        {
            speed *= velocityPenalty;
            limit /= speed;
        }
        force = force > limit ? limit : force;
        // Coincident centres get an x offset of 2 so they have a direction to separate along.
        if(dx == 0.0D && dy == 0.0D)
        {
            dx = 2.0D;
        }
        // The offset serves as the push direction without normalising: it is doubled until one
        // axis reaches 24, e.g. 2 becomes 32, so small offsets still push with some length.
        while(Math.abs(dx) < minSeparation && Math.abs(dy) < minSeparation)
        {
            dx *= 2.0D;
            dy *= 2.0D;
        }
        double falloff = 1.0D;
        // For a linked pair with a leaf, repulsion fades to 0 at springRange (doubled near the
        // selection) and stops beyond it: a squared gap of 3200 gives (6400 − 3200) / 6400 = 0.5.
        if(relation != 0 && (mass[i] == 2 || mass[j] == 2))
        {
            int range = nearSelection ? selectedRangeFactor : 1;
            double room;
            if((room = springRange * range * (springRange * range) - distanceSquared) < 0.0D)
            {
                return;
            }
            falloff = room / (springRange * springRange);
        }
        if(mass[i] == 2 || mass[j] == 2)
        {
            force *= leafRepulsionFactor;
        }
        if(sameNeighbor)
        {
            force *= siblingRepulsion;
        }
        // dx points from other to node, so node gains force along it and other the opposite.
        double share = force / mass[i];
        forceX[i] += share * dx * falloff;
        forceY[i] += share * dy * falloff;
        double otherShare = force / mass[j];
        forceX[j] -= otherShare * dx * falloff;
        forceY[j] -= otherShare * dy * falloff;
    }

    /**
     * Allocates every per-node array for the current node count, fills relations and derives mass,
     * soleNeighbor, per-kind link and leaf counts and the three circle sizes, then marks sizes
     * valid. At font 12 the unit is 7, radius 21, leafSize 7 × 21 = 147 and baseArea (int)(3.14 ×
     * 441) = 1384. With no nodes every array is empty.
     */
    private void computeSizes(ViewSettings settings)
    {
        int unit = (int)(settings.getFontSize() * fontScale + 0.5D);
        int radius = (int)(unit * nodeRadiusFactor + 0.5D);
        int leafSize = (int)(unit * (unit * leafArea) + 0.5D);
        int baseArea = (int)(3.14D * radius * radius);
        int count = nodes.size();
        firstRadius = new int[count];
        secondRadius = new int[count];
        thirdRadius = new int[count];
        firstCount = new int[count];
        secondCount = new int[count];
        thirdCount = new int[count];
        firstLeafCount = new int[count];
        secondLeafCount = new int[count];
        thirdLeafCount = new int[count];
        mass = new int[count];
        soleNeighbor = new int[count];
        relations = new byte[count * count];
        groupWidths = new int[count * 3];
        groupHeights = new int[count * 3];
        updateRelations();
        // mass is one plus the number of links; a node with mass 2 is a leaf
        for(int i = 0; i < count; i++)
        {
            mass[i] = 1;
            for(int j = 0; j < count; j++)
            {
                if(relations[i * count + j] != 0)
                {
                    mass[i]++;
                    // A second link turns a leaf into a hub, so soleNeighbor becomes −1: links to
                    // nodes 3 and 5 leave mass 3 and −1.
                    if(mass[i] == 2)
                    {
                        soleNeighbor[i] = j;
                    } else
                    {
                        soleNeighbor[i] = -1;
                    }
                }
            }

        }

        for(int i = 0; i < count; i++)
        {
            int thirdWeight = 0;
            int secondWeight = 0;
            int firstWeight = 0;
            int thirdTotal = 0;
            int secondTotal = 0;
            int firstTotal = 0;
            int thirdLeaves = 0;
            int secondLeaves = 0;
            int firstLeaves = 0;
            for(int j = 0; j < count; j++)
            {
                byte relation = relations[i * count + j];
                // Leaf weight rounds mass × leafWeight, so each leaf (mass 2) counts 2 by default;
                // hub neighbours only raise the totals.
                int weight = (int)(mass[j] * leafWeight + 0.5D);
                switch(relation)
                {
                case 1:
                    firstTotal++;
                    if(mass[j] == 2)
                    {
                        firstWeight += weight;
                        firstLeaves++;
                    }
                    break;

                case 2:
                    secondTotal++;
                    if(mass[j] == 2)
                    {
                        secondWeight += weight;
                        secondLeaves++;
                    }
                    break;

                case 3:
                    thirdTotal++;
                    if(mass[j] == 2)
                    {
                        thirdWeight += weight;
                        thirdLeaves++;
                    }
                    break;

                default:
                    break;
                }
            }

            // Each unit of leaf weight adds leafSize to the base area and the stored value is
            // sqrt(4 × area / 3.14), a diameter: two kind-1 leaves give 1384 + 4 × 147 = 1972 and
            // sqrt(2512.1) → 50.
            int area = baseArea + firstWeight * leafSize;
            firstRadius[i] = (int)Math.sqrt(area * 4.0D / 3.14D);
            firstCount[i] = firstTotal;
            firstLeafCount[i] = firstLeaves;
            area = baseArea + secondWeight * leafSize;
            secondRadius[i] = (int)Math.sqrt(area * 4.0D / 3.14D);
            secondCount[i] = secondTotal;
            secondLeafCount[i] = secondLeaves;
            area = baseArea + thirdWeight * leafSize;
            thirdRadius[i] = (int)Math.sqrt(area * 4.0D / 3.14D);
            thirdCount[i] = thirdTotal;
            thirdLeafCount[i] = thirdLeaves;
        }

        sizesValid = true;
    }

    /**
     * Paints the layout, then the hover buttons unless printing, an overlay is shown or sizes are
     * not yet valid. While the pointer is off the buttons and no hover lock runs, the node nearest
     * the pointer becomes hoverNode. Buttons are placed for it and drawn only when the pointer is
     * on one of them or on the node itself; otherwise they are cleared. dicon is drawn as type 4
     * when the node is pinned.
     */
    @Override
    public synchronized void paintAll(Graphics g, ViewSettings settings, boolean printing)
    {
        super.paintAll(g, settings, printing);
        if(!hasOverlay && !printing)
        {
            if(!sizesValid)
            {
                return;
            }
            int x = settings.getPointerX();
            int y = settings.getPointerY();
            if(!isOnButton(x, y, settings))
            {
                boolean locked = System.currentTimeMillis() < hoverLockUntil;
                if(!locked)
                {
                    // the node closest to the pointer gets the buttons
                    double best = 0.0D;
                    hoverNode = null;
                    for(int k = 0; k < nodes.size(); k++)
                    {
                        TopicNode node = nodes.getNode(k);
                        double distance;
                        // The first node is taken unconditionally and later ones replace it only
                        // when strictly closer, so ties keep the earlier node.
                        if((distance = Math.sqrt(Math.pow(x - node.getX(), 2D) + Math.pow(y - node.getY(), 2D))) < best || hoverNode == null)
                        {
                            hoverNode = node;
                            best = distance;
                        }
                    }

                }
            }
            if(hoverNode != null)
            {
                placeButtons(hoverNode);
                if(isOnButton(x, y, settings))
                {
                    drawButton(g, settings, cicon, 1);
                    drawButton(g, settings, linkicon, 2);
                    int pinned = 0;
                    if(hoverNode.pinned)
                    {
                        pinned++;
                    }
                    drawButton(g, settings, dicon, 3 + pinned);
                } else
                {
                    clearButtons();
                }
            } else
            {
                clearButtons();
            }
            return;
        }
    }

    /**
     * Copies another ForceLayout's per-node arrays after the superclass state; for any other
     * layout type the cast fails and sizes are marked stale so the next step recomputes them. The
     * copies are sized by this layout's node count, so the source must hold at least that many
     * entries.
     */
    @Override
    public void copyStateFrom(ThoughtLayout layout, boolean flag, ViewSettings settings, boolean flag1)
    {
        super.copyStateFrom(layout, flag, settings, false);
        ForceLayout other = null;
        try
        {
            other = (ForceLayout)layout;
        }
        catch(Exception exception)
        {
            sizesValid = false;
            return;
        }
        sizesValid = other.sizesValid;
        if(sizesValid)
        {
            int count = nodes.size();
            firstRadius = new int[count];
            secondRadius = new int[count];
            thirdRadius = new int[count];
            firstCount = new int[count];
            secondCount = new int[count];
            thirdCount = new int[count];
            firstLeafCount = new int[count];
            secondLeafCount = new int[count];
            thirdLeafCount = new int[count];
            mass = new int[count];
            soleNeighbor = new int[count];
            relations = new byte[count * count];
            groupWidths = new int[count * 3];
            groupHeights = new int[count * 3];
            for(int i = 0; i < count; i++)
            {
                firstRadius[i] = other.firstRadius[i];
                secondRadius[i] = other.secondRadius[i];
                thirdRadius[i] = other.thirdRadius[i];
                firstCount[i] = other.firstCount[i];
                secondCount[i] = other.secondCount[i];
                thirdCount[i] = other.thirdCount[i];
                firstLeafCount[i] = other.firstLeafCount[i];
                secondLeafCount[i] = other.secondLeafCount[i];
                thirdLeafCount[i] = other.thirdLeafCount[i];
                mass[i] = other.mass[i];
                soleNeighbor[i] = other.soleNeighbor[i];
            }

            for(int k = 0; k < count * count; k++)
            {
                relations[k] = other.relations[k];
            }

            for(int k = 0; k < count * 3; k++)
            {
                groupWidths[k] = other.groupWidths[k];
                groupHeights[k] = other.groupHeights[k];
            }

            return;
        }
    }

    /**
     * Turns each node's force into velocity: damp, hold or accelerate, stop on reversal, then stop
     * small motions. Velocities live in each node's target-state array, which measureMotion and
     * applyRepulsion read afterwards.
     */
    private void integrate(ViewSettings settings, double[] forceX, double[] forceY, TopicNode[] list, int count)
    {
        int stopped = 0;
        int settled = 0;
        for(int k = 0; k < count; k++)
        {
            double[] velocity = list[k].getTargetState();
            double force = forceX[k] * forceX[k] + forceY[k] * forceY[k];
            // Damping by 0.95 each pass; with a squared force under 40 a further 0.01 applies, so
            // a velocity of 1 drops to 0.0095.
            velocity[0] *= damping;
            velocity[1] *= damping;
            if(force < slowForceThreshold)
            {
                velocity[0] *= slowDamping;
                velocity[1] *= slowDamping;
            }
            boolean locked = System.currentTimeMillis() < hoverLockUntil;
            // Held nodes get zero velocity: the dragged node, or the selection while dragging,
            // unless the hover lock is on; also pinned nodes while pinHolds is set, the hover node
            // outside the lock, and the selection. Other nodes add force × 3.
            if(!locked && (settings.draggedNode == list[k] || settings.dragging && list[k].equals(getSelectedNode())))
            {
                velocity[1] = 0.0D;
                velocity[0] = 0.0D;
            } else if(list[k].pinned && pinHolds || list[k] == hoverNode && !locked || list[k].getTopicRef() != null && list[k].getTopicRef().equals(selectedId))
            {
                velocity[1] = 0.0D;
                velocity[0] = 0.0D;
            } else
            {
                velocity[0] += forceX[k] * forceGain;
                velocity[1] += forceY[k] * forceGain;
            }
            // a node that reverses its direction is stopped to damp oscillation
            double angle = angleOf(velocity[0], velocity[1]);
            double reverse;
            // −1 marks a node with no previous direction. Otherwise a heading within 90° of the
            // opposite of the last one stops the node: last 10° gives opposite 190°, and a new
            // 200° stops it. A node held last pass recorded 270° (the zero vector), so a new
            // heading near 90° stops.
            if((reverse = list[k].lastAngle) != -1.0D)
            {
                if((reverse += 180D) >= 360D)
                {
                    reverse -= 360D;
                }
                if(Math.abs(angle - reverse) < 90D || Math.abs(angle - reverse) > 270D)
                {
                    velocity[1] = 0.0D;
                    velocity[0] = 0.0D;
                    stopped++;
                }
            }
            list[k].lastAngle = angle;
            // Leaves stop when both components are under 0.08, other nodes under 0.05.
            if(mass[k] == 2)
            {
                if(velocity[0] < minLeafVelocity && velocity[0] > -minLeafVelocity && velocity[1] < minLeafVelocity && velocity[1] > -minLeafVelocity)
                {
                    velocity[1] = 0.0D;
                    velocity[0] = 0.0D;
                    settled++;
                }
            } else if(velocity[0] < minVelocity && velocity[0] > -minVelocity && velocity[1] < minVelocity && velocity[1] > -minVelocity)
            {
                velocity[1] = 0.0D;
                velocity[0] = 0.0D;
            }
        }

    }

    /**
     * Moves the four edge rectangles off-screen with zero size and makes centerBounds a square of
     * 2 × 1.65 line spacings around (x, y), e.g. spacing 14 gives half 23 and a 46-pixel square,
     * before centerOnSelection moves it onto the selection.
     */
    protected void setButtonBounds(int x, int y, int left, int top, int width, int height, int spacing, ViewSettings settings, boolean flag, boolean flag1)
    {
        double factor = 1.65D;
        int half = (int)(spacing * factor);
        topBounds.setBounds(-100, -100, 0, 0);
        bottomBounds.setBounds(-100, -100, 0, 0);
        leftBounds.setBounds(-100, -100, 0, 0);
        rightBounds.setBounds(-100, -100, 0, 0);
        int centerLeft = x - half;
        int centerTop = y - half;
        int centerWidth = half * 2;
        int centerHeight = half * 2;
        centerBounds.setBounds(centerLeft, centerTop, centerWidth, centerHeight);
        centerOnSelection();
        secondPanelBounds.setBounds(settings.getPanelBounds(2).x, settings.getPanelBounds(2).y, settings.getPanelBounds(2).width, settings.getPanelBounds(2).height);
        thirdPanelBounds.setBounds(settings.getPanelBounds(3).x, settings.getPanelBounds(3).y, settings.getPanelBounds(3).width, settings.getPanelBounds(3).height);
    }
}
