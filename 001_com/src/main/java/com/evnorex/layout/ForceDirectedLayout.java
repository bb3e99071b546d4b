/*
 * Arranges the focused thought's neighbourhood with a force simulation and animates it frame by
 * frame. layoutNodes collects related keys, creates or reattaches one Cell per key with a level
 * and an offset, runs computeStep until the energy drops or a time budget ends, then calls
 * recenter. Each computeStep sizes leaf slots, adds repulsion (computeForcePair) and link pulls
 * toward slot targets (pullPair), then damps velocities (applyForces) and measures energy. The
 * per-node arrays and the adjacency matrix are indexed by position in this.nodes, so any change to
 * the node list needs rebuildArrays, which computeStep runs whenever layoutReady is false.
 */
package com.evnorex.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.MapController;
import com.evnorex.client.ui.Cell;
import com.evnorex.settings.store.ZoneMap;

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

import unnamed.StringDecoder;

// Force-directed layout of the thoughts around the focused node
public final class ForceDirectedLayout extends MapTool {

    // Relation codes as stored in the adjacency matrix
    private static final int LINK_CHILD = 1;
    private static final int LINK_PARENT = 2;
    private static final int LINK_PEER = 3;
    private static final int LINK_OTHER = 4;

    /**
     * Upper bound, per axis, on how far one gradual recenter call shifts the cells; larger shifts
     * are shrunk by 0.9 until both components fit.
     */
    private int maxStep;
    /**
     * False whenever the node list may have changed since the last rebuildArrays. computeStep
     * rebuilds the arrays first, paintLevels skips the buttons, and copyState copies arrays only
     * when the source has it set.
     */
    private boolean layoutReady;
    private double outerFalloff;
    double nodeSpacing;
    private int stallLimit;
    /**
     * Mean squared velocity over all cells from the latest computeEnergy call. It is static, so
     * every instance reads and overwrites the same value.
     */
    static double averageEnergy;
    /**
     * Row-major n by n relation matrix: entry i*n+j holds the code that cell i's thought reports
     * for cell j's key, 0 meaning unrelated. It need not be symmetric, because each row comes from
     * a different thought.
     */
    private byte[] adjacency;
    private int maxRadiusFactor;
    private int focusReachFactor;
    private static double maxSpeed;
    /**
     * Consecutive computeEnergy calls whose mean squared velocity stayed under minEnergy on an
     * untimed display; any livelier step resets it to 0.
     */
    static int stallCount;
    private int stepTimeLimit;
    private double layoutEnergyThreshold;
    private double leafPullFactor;
    private double maxStepDist;
    Rectangle expandButton;
    double radiusFactor;
    private static double maxForce;
    private static double scale;
    private static double settleThreshold;
    private boolean paused;
    private static double dampFactor;
    Cell selectedNode;
    private static double maxDistance;
    private double otherPullFactor;
    private double energyThreshold;
    /**
     * For a cell with exactly one link, the index of the linked cell; -1 once a second link is
     * found; 0 for a cell without links. Two one-link cells with equal values hang off the same
     * cell, which accumulateForces treats as a flock.
     */
    private int[] childCount;
    private double leafForceScale;
    private double innerFalloff;
    private int iterationLimit;
    private static double dampening;
    private static double lowEnergyThreshold;
    private static double forceMultiplier;
    private static double repulsionBase;
    private static double depthPenalty;
    private int[] typeOneCount;
    private double centerThreshold;
    private Vector[] childrenLinks;
    private static double massScale;
    private static double springConstant;
    /**
     * Three entries per cell at index i*3+rel-1, one for each relation code 1 to 3: the widest
     * leaf neighbour under that code, plus a gap, times slotScale. slotHeights holds the same for
     * heights. sizeSlots refills both on every step.
     */
    private int[] slotWidths;
    Rectangle collapseButton;
    private int[] leafCounts;
    private double innerAlpha;
    private double minEnergy;
    private static double selfFactor;
    Rectangle toggleButton;
    private int[] slotHeights;
    private long startTime;
    double baseForce;
    static boolean verbose;
    /**
     * Radius handed to every attach and reattach call as fullRadius. layoutNodes computes it when
     * it is still 0 or when a layout runs with linkType 0, and keeps it otherwise.
     */
    int pendingCount;
    private int[] spanCounts;
    private static double minEnergySq;
    private int[] childSizes;
    private static double maxLength;
    private double slotScale;
    private boolean useBoxes;
    private static double forceScale;
    private static double zoomOffset;
    private static double invZoom;
    private static double minZoom;
    private int[] depthOf;
    double gapScale;
    private boolean rebuildTree;
    /**
     * When true and rebuildTree is false, layoutNodes gathers neighbours with collectNodes over
     * all relation kinds instead of the per-type collectLevel chains.
     */
    private boolean useDefault = true;
    private static double zoom;
    /**
     * End of the one-second window opened by stampNextCheck. While it lasts, paintLevels keeps the
     * current selectedNode and applyForces treats cells as settling.
     */
    private long nextCheckTime;
    private static double stopLimit;
    /**
     * Lets gradual recenter calls run. scroll clears it so a manual pan is not pulled back to the
     * focus; layoutNodes and canHandle set it again.
     */
    private static boolean needsRecalc = true;
    double pitch;
    private static double targetSize;
    double nodeRadius;
    private Vector[] linksOut;
    private int[] typeTwoCount;
    int currentScale;
    private static double sizeThreshold;
    private int layoutTimeLimit;
    private boolean allowMove;
    private int[] sizeLeft;
    /**
     * Group size reserved for each cell's relation-1 leaf neighbours, built in rebuildArrays;
     * diameters and sizeLeft hold the same for codes 2 and 3.
     */
    private int[] radius;
    private Vector[] linksIn;
    int currentSpan;
    private Thought lastCenter;
    private static double pullFactor;
    private static double fitScale;
    private int gridStep;
    private int[] diameters;
    double minSeparation;
    private double dragFactor;
    private int stepIterations;
    private int childLimit;
    /**
     * One plus the number of linked cells, so 2 marks a leaf with a single link and 1 an isolated
     * cell. Pulls and repulsions on a cell are divided by it.
     */
    private int[] degree;

    static {
        dampening = 0.95;
        dampFactor = 0.01;
        lowEnergyThreshold = 40.0;
        scale = 0.6;
        // invZoom is derived from scale, so scale must be assigned first. With 0.6 it is about
        // 1.667, which makes scale*invZoom in computeForcePair equal to 1.
        invZoom = 1.0 / scale;
        // zoom scales the pull strength, the repulsion strength and the repulsion range. growZoom
        // and shrinkZoom keep it between minZoom (1) and maxSpeed (20); setZoom does not clamp.
        zoom = 4.0;
        maxSpeed = 20.0;
        minZoom = 1.0;
        forceScale = 0.5;
        springConstant = 8.0;
        maxLength = 300.0;
        zoomOffset = 0.0;
        depthPenalty = 0.0;
        repulsionBase = 0.001;
        pullFactor = 0.4;
        selfFactor = 1.0;
        forceMultiplier = 3.0;
        minEnergySq = 0.25;
        maxForce = 0.2;
        fitScale = 2.0;
        stopLimit = 0.08;
        settleThreshold = 0.05;
        massScale = 15.0;
        sizeThreshold = 0.1;
        maxDistance = 80.0;
        targetSize = 12.0;
        verbose = false;
        averageEnergy = 0.0;
        stallCount = 0;
    }

    public ForceDirectedLayout(MapController controller) {
        super(controller);
        rebuildTree = false;
        energyThreshold = 0.1;
        centerThreshold = 0.005;
        stepIterations = 250;
        stepTimeLimit = 15;
        // Both limits copy the per-frame values, so they must follow stepIterations and
        // stepTimeLimit. layoutNodes uses them for its initial settling loop.
        iterationLimit = stepIterations;
        layoutTimeLimit = stepTimeLimit;
        layoutEnergyThreshold = 0.2;
        maxStepDist = 0.33;
        maxRadiusFactor = 15;
        innerFalloff = 0.9;
        innerAlpha = 0.81;
        outerFalloff = 0.6561;
        gridStep = 15;
        maxStep = 100;
        allowMove = true;
        nextCheckTime = 0L;
        childLimit = 100;
        useBoxes = true;
        slotScale = 2.0;
        gapScale = 3.0;
        pitch = 0.45;
        leafPullFactor = 4.0;
        otherPullFactor = 1.0;
        stallLimit = 25000;
        minEnergy = 0.1;
        radiusFactor = 3.0;
        nodeSpacing = 3.0;
        nodeRadius = 1.0;
        leafForceScale = 0.3;
        dragFactor = 0.0;
        focusReachFactor = 2;
        layoutReady = false;
        paused = false;
        linksOut = null;
        childrenLinks = null;
        linksIn = null;
        lastCenter = null;
        pendingCount = 0;
    }

    //
    // reset offset and rotate variables
    //
    protected void resetParams() {
        offsetX = 0;
        offsetY = 0;
        scaleX = 1;
        scaleY = 1;
        panX = 0;
        panY = 0;
        zoomX = 1;
        zoomY = 1;
        rotation = 0;
        shiftX = 0;
        gridX = 1;
        gridY = 1;
    } // End - resetParams(())

    /**
     * Concatenates the children, parents and jumps of the thought behind the key's cell, in that
     * order; if the cell has no thought the result is an empty vector.
     */
    private Vector relatedKeys(Node2 key) {
        Vector result = new Vector();
        final Thought node = findNode(key).getItem();
        if (node != null) {
            result = node.getChildren();
            result.addAll(node.getParents());
            result.addAll(node.getJumps());
        }
        return result;
    }

    /**
     * Multiplies zoom by 1.2 and caps it at maxSpeed, so 4 becomes 4.8 and 18 would become 20
     * instead of 21.6.
     */
    public static void growZoom() {
        zoom *= 1.2;
        if (zoom > maxSpeed) {
            zoom = maxSpeed;
        }
    }

    /**
     * Divides zoom by 1.2 with a floor of minZoom, so 1.1 would become 1 instead of about 0.92.
     */
    public static void shrinkZoom() {
        zoom /= 1.2;
        if (zoom < minZoom) {
            zoom = minZoom;
        }
    }

    public static void setZoom(double value) {
        zoom = value;
    }

    /**
     * Returns the direction of the vector (a, b) in degrees from 0 up to 360. atan only covers -90
     * to 90, so 180 is added when a is negative and negatives are wrapped: (1, -1) gives -45 and
     * then 315, and (-1, 1) gives -45 + 180 = 135. With a equal to 0 it returns 90 for positive b
     * and 270 otherwise, so the zero vector maps to 270.
     */
    private double angleOf(double a, double b) {
        double theta;
        if (a != 0.0) {
            theta = Math.toDegrees(Math.atan(b / a));
            if (a < 0.0) {
                theta += 180.0;
            }
            while (theta < 0.0) {
                theta += 360.0;
            }
            return theta;
        }
        if (b > 0.0) {
            theta = 90.0;
        } else {
            theta = 270.0;
        }
        return theta;
    } // End - angleOf(a,b)

    /**
     * Button size is 70% of the cell height, bumped to an even number: a height of 25 gives 17 and
     * then 18. The toggle button sits just above the cell with its left edge at the cell's
     * horizontal middle. The expand button sits to its right only when hasConnections holds. The
     * collapse button sits one step left and drops below the cell's bottom edge. Without a visible
     * ancestor the toggle button is dropped and the expand button slides left into its place.
     */
    private void positionControls(Cell p) {
        Rectangle pr = p.getBounds();
        int s = pr.height * 7 / 10;
        if (s % 2 != 0) {
            s++;
        }

        toggleButton = new Rectangle(pr);
        toggleButton.x += pr.width / 2;
        toggleButton.y -= s;
        toggleButton.height = s;
        toggleButton.width = s;
        if (hasConnections(p.getItemKey())) {
            expandButton = new Rectangle(toggleButton);
            expandButton.x += s;
        } else {
            expandButton = null;
        }
        collapseButton = new Rectangle(toggleButton);
        collapseButton.x -= s;
        collapseButton.y += s + pr.height;
        if (!isVisibleAncestor(p.getItemKey())) {
            toggleButton = null;
            if (expandButton != null) {
                expandButton.x -= s;
            }
        }
    } // End - positionControls(p)

    /**
     * Among the leaf neighbours that parentNodes returns, keeps the keys of those that have no
     * leaf neighbours of their own. If r has no such neighbours, the list holds r itself.
     * drawButton underlines these cells while the expand button is held.
     */
    private ArrayList parentList(Node2 r) {
        final ArrayList result = new ArrayList();
        final Vector parents = parentNodes(r);
        int i = 0;
        if (parents.size() != 0) {
            while (i < parents.size()) {
                final Cell p = (Cell) parents.elementAt(i);
                if (parentNodes(p.getItemKey()).size() == 0) {
                    result.add(p.getItemKey());
                }
                i++;
            }
            return result;
        }
        result.add(r);
        return result;
    } // End - parentList(r)

    private void markStart() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Returns the milliseconds since markStart and prints them after a decoded label. If markStart
     * never ran, startTime is 0 and the result is the current epoch time.
     */
    private long elapsedSinceStart() {
        final long elapsed = System.currentTimeMillis() - startTime;
        System.out.println(StringDecoder.decode("") + elapsed);
        return elapsed;
    } // End - elapsedSinceStart()

    /**
     * Opens a one-second window that suppresses re-picking the nearest cell in paintLevels and
     * lets the controlled cell move in applyForces.
     */
    private void stampNextCheck() {
        nextCheckTime = System.currentTimeMillis() + 1000L;
    } // End - stampNextCheck()

    /**
     * Collects keys reachable from ln through a single link kind (1 children, 2 parents, 3 jumps)
     * up to levels hops. Each hop's keys are also stored per depth in linksOut, childrenLinks or
     * linksIn. Deeper hops call back with levels 1 and level set to the hop index, so they only
     * append to that depth's vector.
     */
    private Vector collectLevel(Thought ln, int levels, int level, Vector prevResult, int linkType) {
        if (levels < 1) {
            return null;
        }
        final Node2 root = ln.getKey();
        Vector result = new Vector();

        Vector childlinks = null;
        switch (linkType) {
        case 1:
            childlinks = ln.getChildren();
            break;
        case 2:
            childlinks = ln.getParents();
            break;
        case 3:
            childlinks = ln.getJumps();
            break;
        default:
            break;
        }
        // Caps each neighbour list at childLimit (100) entries before anything is collected.
        if (childlinks.size() > childLimit) {
            childlinks.setSize(childLimit);
        }
        // Drops keys already collected, so a key reached at two depths is kept only at the first
        // one.
        if (prevResult != null) {
            childlinks.removeAll(prevResult);
        }

        result.addAll(childlinks);
        // Only the outermost call (level 0) allocates one vector per depth; deeper calls rely on
        // those arrays already existing.
        if (level == 0) { // root children
            Vector[] toChange = null;
            switch (linkType) {
            case 1:
                toChange = linksOut = new Vector[levels];
                break;
            case 2:
                toChange = childrenLinks = new Vector[levels];
                break;
            case 3:
                toChange = linksIn = new Vector[levels];
                break;
            default:
                break;
            }
            int i = 0;
            while (i < levels) {
                toChange[i] = new Vector();
                i++;
            }
        }
        switch (linkType) {
        case 1:
            linksOut[level].addAll(childlinks);
            break;
        case 2:
            childrenLinks[level].addAll(childlinks);
            break;
        case 3:
            linksIn[level].addAll(childlinks);
            break;
        default:
            break;
        }

        // A single-hop call returns a copy, so callers can add to it without touching this call's
        // result.
        if (levels == 1) {
            return (Vector) result.clone();
        }
        Vector newparents = new Vector();
        Vector parents = (Vector) result.clone();

        // Breadth-first expansion: each pass visits the keys found in the previous pass and
        // collects their neighbours of the same kind. For levels 3 it runs two passes after the
        // root's own neighbours.
        int i = 1;
        while (i < levels) {
            int numparents = parents.size();
            int j = 0;
            while (j < numparents) {
                final Node2 parentKey = (Node2) parents.elementAt(j);
                final Thought parentLinknode = model.findPage(parentKey);
                final Vector furtherresult = collectLevel(parentLinknode, 1, i, result, linkType);
                newparents.addAll(furtherresult);
                result.addAll(furtherresult);
                j++;
            }
            parents = newparents;
            newparents = new Vector();
            i++;
        }
        // The root can come back as a neighbour of its own neighbours, so it is removed before
        // returning.
        result.remove(root);
        return (Vector) result.clone();
    } // End - collectLevel( _ln, levels, level, prevResult, linkType)

    /**
     * Breadth-first collection over children, parents and jumps together, up to levels hops from
     * selectedThought, with each neighbour list capped at childLimit. It returns null for levels
     * below 1 or a null thought, and the bare first ring when levels is 1. With levels 2 it
     * returns the first ring plus the neighbours of that ring not already present, minus the root.
     */
    private Vector collectNodes(Thought selectedThought, int levels, int h) {
        if (levels < 1 || selectedThought == null) {
            return null;
        }
        final Node2 root = selectedThought.getKey();
        Vector result = new Vector();
        final Vector childNodes = selectedThought.getChildren();
        if (childNodes.size() > childLimit) {
            childNodes.setSize(childLimit);
        }
        final Vector parentNodes = selectedThought.getParents();
        if (parentNodes.size() > childLimit) {
            parentNodes.setSize(childLimit);
        }
        final Vector peerNodes = selectedThought.getJumps();
        if (peerNodes.size() > childLimit) {
            peerNodes.setSize(childLimit);
        }
        result.addAll(childNodes);
        result.addAll(parentNodes);
        result.addAll(peerNodes);
        if (levels == 1) {
            return result;
        }
        Vector newparents = new Vector();
        Vector parents = (Vector) result.clone();

        int i = 1;
        while (i < levels) {
            final int numparents = parents.size();
            int j = 0;
            while (j < numparents) {
                final Node2 parentKey = (Node2) parents.elementAt(j);
                final Thought parentLinknode = model.findPage(parentKey);
                if (parentLinknode != null) {
                    // Keys whose thought the model cannot find are skipped, and only keys new to
                    // result are kept for the next hop.
                    final Vector furtherresult = collectNodes(parentLinknode, 1, i);
                    furtherresult.removeAll(result);
                    newparents.addAll(furtherresult);
                    result.addAll(furtherresult);
                }
                j++;
            }
            parents = newparents;
            newparents = new Vector();
            i++;
        }
        result.remove(root);
        return result;
    } // End - collectNodes(selectedThought, levels)

    @Override
    public boolean isLinear() {
        return false;
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isSortable() {
        return false;
    }

    @Override
    public boolean isFixedSize() {
        return true;
    }

    @Override
    public boolean needsSlowFrames() {
        return true;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getDepthLevel() {
        return 500;
    }

    @Override
    public boolean hasHiddenNodes() {
        if (getHiddenCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Marks the arrays stale so the next computeStep rebuilds them before indexing by node
     * position.
     */
    @Override
    public boolean dropThought(Node2 key) {
        layoutReady = false;
        return super.dropThought(key);
    }

    @Override
    public synchronized void startFrom(DisplaySettings ds, MapTool from, int mode, boolean flag) {
        super.startFrom(ds, from, mode, flag);
        layoutReady = false;
    }

    /**
     * Removes cells around key rather than adding any; it returns false when the key is not shown
     * or is the focus. If the key has no leaf neighbours, its own cell is removed after every
     * adjacent cell's hovered flag is cleared. Otherwise its hovered flag is cleared and each leaf
     * neighbour is removed. parentNodes and visibleDescendants read the adjacency matrix, so they
     * run before removal, and links and arrays are rebuilt afterwards because positions shift.
     */
    @Override
    public boolean addNode(DisplaySettings ds, Node2 key) {
        final Cell np = findNode(key);
        if (np != null && !key.equals(selectedThought)) {
            final Vector parents = parentNodes(key);
            if (parents.size() == 0) {
                final Vector related = visibleDescendants(np.getItemKey());
                int i = 0;
                while (i < related.size()) {
                    ((Cell) related.elementAt(i)).hovered = false;
                    i++;
                }
                removeNode(np);
            } else {
                np.hovered = false;
                int i = 0;
                while (i < parents.size()) {
                    removeNode((Cell) parents.elementAt(i));
                    i++;
                }
            }
            rebuildLinks(ds);
            rebuildArrays(ds);
            return true;
        }
        return false;
    }

    /**
     * Strips every cell except the focused one, rebuilds links and arrays, and recenters
     * immediately regardless of the flags.
     */
    @Override
    public boolean canHandle(DisplaySettings ds) {
        int i = 0;
        while (i < this.nodes.size()) {
            final Cell np = this.nodes.get(i);
            if (!np.getItem().getKey().equals(selectedThought)) {
                removeNode(np);
                // Removing a cell shifts the later ones down, so the index steps back to revisit
                // the same position.
                i--;
            } else {
                np.hovered = false;
            }
            i++;
        }
        rebuildLinks(ds);
        rebuildArrays(ds);
        needsRecalc = true;
        recenter(ds, true, true);
        return true;
    }

    /**
     * Per frame, runs moving steps until the largest velocity component falls below
     * energyThreshold, 15 ms pass, display setting 6 is exceeded, or stepIterations steps are
     * done. A final non-moving step updates velocities and gives the energy, a gradual recenter
     * gives the offset, and the hover box follows the focus. It returns true while energy exceeds
     * 0.1 or the recenter shift exceeds 0.005, so the caller keeps animating. Exceptions are
     * printed and super.advanceAnimation still runs.
     */
    @Override
    public synchronized boolean advanceAnimation(DisplaySettings ds) {
        double energy = 0.0;
        double offset = 0.0;
        try {
            final long start = System.currentTimeMillis();
            long elapsed = 0L;
            int i = 0;
            while (i < stepIterations) {
                elapsed = System.currentTimeMillis() - start;
                if (computeStep(ds, true) < energyThreshold || elapsed > stepTimeLimit
                        || elapsed >= ds.getSetting(6)) {
                    break;
                }
                i++;
            }
            energy = computeStep(ds, false);
            offset = recenter(ds, false, false);
            centerOnFocus();
        } catch (Exception e) {
            System.err.println(StringDecoder.decode("") + e.getMessage());
            e.printStackTrace();
        }
        super.advanceAnimation(ds);
        final boolean moving = energy > energyThreshold || offset > centerThreshold;
        return moving;
    }

    /**
     * Clears needsRecalc so gradual recentering stops fighting the pan, then moves every cell by
     * the clamped delta.
     */
    @Override
    public boolean scroll(DisplaySettings ds, ZoneMap zm, int x, int y) {
        needsRecalc = false;
        final Point p = clampToView(ds, x, y);
        x = p.x;
        y = p.y;
        int i = 0;
        while (i < this.nodes.size()) {
            this.nodes.get(i).translateExact(x, y, 0.0);
            i++;
        }
        return true;
    }

    /**
     * Drops the cells whose keys collectStaleKeys returns, then rebuilds links and per-node arrays
     * and resets animStep.
     */
    @Override
    public void finishAnimation(DisplaySettings ds) {
        final Vector originalVisibleKeys = collectStaleKeys();
        if (originalVisibleKeys.size() > 0) {
            int i = 0;
            while (i < this.nodes.size()) {
                final Node2 visKey = this.nodes.get(i).getItemKey();
                if (originalVisibleKeys.contains(visKey)) {
                    // For a stale cell at position i, every later entry of the per-node arrays
                    // moves down one place.
                    int j = i;
                    while (j + 1 < this.nodes.size()) {
                        radius[j] = radius[j + 1];
                        diameters[j] = diameters[j + 1];
                        sizeLeft[j] = sizeLeft[j + 1];
                        typeOneCount[j] = typeOneCount[j + 1];
                        typeTwoCount[j] = typeTwoCount[j + 1];
                        depthOf[j] = depthOf[j + 1];
                        spanCounts[j] = spanCounts[j + 1];
                        childSizes[j] = childSizes[j + 1];
                        leafCounts[j] = leafCounts[j + 1];
                        degree[j] = degree[j + 1];
                        childCount[j] = childCount[j + 1];
                        j++;
                    }
                }
                i++;
            }
        }
        removeNodes(originalVisibleKeys);
        rebuildLinks(ds);
        animStep = 0;
        rebuildArrays(ds);
    } // End - finishAnimation()

    /**
     * The hover box is a square of side 2*reach around (cx, cy), with reach = padding*1.65;
     * padding 40 gives reach 66 and a 132 by 132 box, which centerOnFocus then moves onto the
     * focused cell. The collapse and expand bounds copy display bounds 2 and 3.
     */
    protected void setLayoutBounds(int cx, int cy, int px, int py, int w, int h, int padding, DisplaySettings ds,
            boolean z, boolean pointOnly) {
        final double ratio = 1.65;
        final int reach = (int) (padding * ratio);
        // These three rectangles are parked off-screen at (-100, -100) with zero size.
        innerTop.setBounds(-100, -100, 0, 0);
        contentBounds.setBounds(-100, -100, 0, 0);
        leftEdge.setBounds(-100, -100, 0, 0);
        innerRight.setBounds(-100, -100, 0, 0);
        final int left = cx - reach;
        final int top = cy - reach;
        final int width = reach * 2;
        final int height = reach * 2;
        hoverBounds.setBounds(left, top, width, height);
        centerOnFocus();
        collapseBounds.setBounds(ds.getBoundsFor(2).x, ds.getBoundsFor(2).y, ds.getBoundsFor(2).width, ds
                .getBoundsFor(2).height);
        expandBounds.setBounds(ds.getBoundsFor(3).x, ds.getBoundsFor(3).y, ds.getBoundsFor(3).width, ds
                .getBoundsFor(3).height);
    }

    /**
     * Centres the hover box on the focused cell; without a focused cell the box stays where it is.
     */
    private void centerOnFocus() {
        final Cell focus = getSelectedNode();
        if (focus != null) {
            hoverBounds.move((int) focus.getX() - hoverBounds.width / 2, (int) focus.getY() - hoverBounds.height / 2);
        }
    }

    /**
     * True as soon as any shown key is focusable.
     */
    @Override
    public boolean hasSelectedChild() {
        int i = 0;
        final int num = this.nodes.size();
        while (i < num) {
            if (isFocusable(this.nodes.getKey(i))) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Scans kid's row of the adjacency matrix and returns the linked cells that are leaves (degree
     * 2), whatever the relation code, skipping the focused cell. The arrays must match the current
     * node list.
     */
    private Vector parentNodes(Node2 kid) {
        final Vector parents = new Vector();
        int kidIndex = indexOfNode(kid);
        int numChildren = this.nodes.size();
        int i = 0;
        while (i < numChildren) {
            if (adjacency[kidIndex * numChildren + i] != 0 && degree[i] == 2) {
                final Cell cp = this.nodes.get(i);
                if (!cp.getItemKey().equals(selectedThought)) {
                    parents.add(cp);
                }
            }
            i++;
        }
        return parents;
    }

    /**
     * A hit on any control button returns the cell those buttons belong to; handleClick is called
     * with activate false here, so the test sends nothing.
     */
    @Override
    public Cell findNodeAt(int x, int y, DisplaySettings ds) {
        if (handleClick(x, y, false)) {
            return selectedNode;
        }
        return super.findNodeAt(x, y, ds);
    } // End - nodeAt(x, y, ds)

    private void clearControls() {
        collapseButton = null;
        expandButton = null;
        toggleButton = null;
        selectedNode = null;
    }

    /**
     * Copies the per-node arrays only when the source is a ForceDirectedLayout whose layoutReady
     * is set; any other source fails the cast and leaves this layout stale. Sizes come from this
     * layout's own node count, so the copy holds only when both layouts list the same cells in the
     * same order.
     */
    @Override
    public void copyState(MapTool from, boolean staticOnly, DisplaySettings ds, boolean layoutUnused) {
        super.copyState(from, staticOnly, ds, false);
        ForceDirectedLayout toCopy = null;
        try {
            toCopy = (ForceDirectedLayout) from;
        } catch (Exception e) {
            layoutReady = false;
            return;
        }

        layoutReady = toCopy.layoutReady;
        if (layoutReady) {
            final int size = this.nodes.size();
            radius = new int[size];
            diameters = new int[size];
            sizeLeft = new int[size];
            typeOneCount = new int[size];
            typeTwoCount = new int[size];
            depthOf = new int[size];
            spanCounts = new int[size];
            childSizes = new int[size];
            leafCounts = new int[size];
            degree = new int[size];
            childCount = new int[size];
            adjacency = new byte[size * size];
            slotWidths = new int[size * 3];
            slotHeights = new int[size * 3];
            int i = 0;
            while (i < size) {
                radius[i] = toCopy.radius[i];
                diameters[i] = toCopy.diameters[i];
                sizeLeft[i] = toCopy.sizeLeft[i];
                typeOneCount[i] = toCopy.typeOneCount[i];
                typeTwoCount[i] = toCopy.typeTwoCount[i];
                depthOf[i] = toCopy.depthOf[i];
                spanCounts[i] = toCopy.spanCounts[i];
                childSizes[i] = toCopy.childSizes[i];
                leafCounts[i] = toCopy.leafCounts[i];
                degree[i] = toCopy.degree[i];
                childCount[i] = toCopy.childCount[i];
                i++;
            }
            // The matrix is copied flat, so entry i*n+j keeps its meaning only with equal n on
            // both sides.
            i = 0;
            while (i < size * size) {
                adjacency[i] = toCopy.adjacency[i];
                i++;
            }
            i = 0;
            while (i < size * 3) {
                slotWidths[i] = toCopy.slotWidths[i];
                slotHeights[i] = toCopy.slotHeights[i];
                i++;
            }
        }
    } // End - copyFrom( r, fullCopy, ds, scroll)

    /**
     * Exact coordinate match only; a cell a fraction away does not count as occupied.
     */
    private boolean isOccupied(int dx, int dy) {
        int i = 0;
        while (i < this.nodes.size()) {
            final Cell p = this.nodes.get(i);
            if (p.x == dx && p.y == dy) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Lays out root's neighbourhood: picks the keys to show, reclassifies existing cells,
     * optionally recreates them, adds cells for new keys near related ones, then settles the
     * simulation. Levels and offsets are measured from the selected thought (rootLn), which
     * differs from root when placeNode lays out around another cell.
     */
    @Override
    protected void layoutNodes(DisplaySettings ds, Thought root, int centerX, int centerY, int x, int y, int w,
            int h, int padding, int goodPads, int minFit, int linkType, ZoneMap zm, int hint, boolean z,
            int levels) {
        // pendingCount is min(w*0.33, 15*padding): w 900 and padding 20 give min(297, 300) = 297.
        if (linkType == 0 || pendingCount == 0) {
            needsRecalc = true;
            pendingCount = (int) (w * maxStepDist);
            final int maxV = maxRadiusFactor * padding;
            pendingCount = maxV < pendingCount ? maxV : pendingCount;
        }
        // Any linkType other than 16 becomes 0, so the gravity handed to new cells is 7|16 = 23
        // for placeNode calls and 7 otherwise.
        if (linkType != 16) {
            linkType = 0;
        }

        // Unless flag 33 is set, minFit becomes the current cell count, which keeps the recreate
        // branch from running unless the list is empty.
        if (!ds.hasFlag(33)) {
            minFit = this.nodes.size();
        }
        final Thought rootLn = model.findPage(selectedThought);
        layoutReady = false;
        setLayoutBounds(centerX, centerY, x, y, w, h, padding, ds, false, false);
        adjustSlotBounds(centerX, centerY, x, y, w, h, padding, ds);

        Vector newKids = null;
        Vector unexpandedNodes = null;
        Vector targetIn = null;
        final boolean expanded = useDefault;
        // Key selection: with rebuildTree the display filters' keys are used; with useDefault all
        // relation kinds come from collectNodes; otherwise children, parents and jumps are
        // chained, each excluding keys already found.
        if (rebuildTree) {
            newKids = new Vector();
            final Vector f = ds.getFilters();
            if (f != null) {
                final Enumeration g = f.elements();
                while (g.hasMoreElements()) {
                    final Thought filter = (Thought) g.nextElement();
                    newKids.add(filter.getKey());
                }
            }
            newKids.remove(root.getKey());
        } else if (expanded) {
            newKids = collectNodes(root, levels, 0);
        } else {
            newKids = collectLevel(root, levels, 0, null, 1);
            newKids.addAll(collectLevel(root, levels, 0, newKids, 2));
            newKids.addAll(collectLevel(root, levels, 0, newKids, 3));
        }

        // Keys within two hops of the selected thought become level 2 and those within three hops
        // level 3; everything else is level 4. The root key goes first in newKids.
        unexpandedNodes = collectNodes(rootLn, 2, 0);
        targetIn = collectNodes(rootLn, 3, 0);
        newKids.insertElementAt(root.getKey(), 0);

        int count = minFit;
        final int step = goodPads;
        // A fixed seed makes the random placement of new cells repeat from one layout to the next.
        final Random rg = new Random();
        rg.setSeed(1L);
        synchronized (this.nodes) {
            int i = 0;
            Node2 nd = null;
            Cell np = null;
            Thought lp = null;
            final int fullRadius = pendingCount;
            int outer = step;
            int alpha = step;
            int beta = step;
            // With flag 30 the offset decays by level: a step of 20 gives 18, 16 and 13 for levels
            // 2, 3 and 4.
            if (ds.hasFlag(30)) {
                outer = (int) (step * innerFalloff + 0.5);
                alpha = (int) (step * innerAlpha + 0.5);
                beta = (int) (step * outerFalloff + 0.5);
            }

            final int newGravity = 7 | linkType;
            resetView();
            i = 0;
            // Reclassifies each existing cell; keys are compared through toString for the root
            // test. A cell whose thought the model no longer has is dropped and the index steps
            // back.
            while (i < this.nodes.size()) {
                np = this.nodes.get(i);
                if (np != null && np.getItemKey() != null) {
                    int level;
                    int offset;
                    if (rootLn.getKey().toString().compareTo(np.getItemKey().toString()) == 0) {
                        level = 0;
                        offset = step;
                    } else if (rootLn.getRelation(np.getItemKey()) != 0) {
                        level = 1;
                        offset = step;
                    } else if (unexpandedNodes.contains(np.getItemKey())) {
                        level = 2;
                        offset = outer;
                    } else if (targetIn.contains(np.getItemKey())) {
                        level = 3;
                        offset = alpha;
                    } else {
                        level = 4;
                        offset = beta;
                    }
                    lp = model.findPage(np.getItemKey());
                    if (lp == null) {
                        dropThought(np.getItemKey());
                        i--;
                    } else {
                        np.reattach(offset, fullRadius, level, root, createItemStyle(lp, ds), lp);
                    }
                }
                i++;
            }
            // Runs when (minFit is 0 and z) or rebuildTree. Cells whose keys are not in newKids
            // are removed, then every remaining cell is replaced by a fresh one at the same
            // position with the new gravity.
            if (minFit == 0 && z || rebuildTree) {
                final Vector old = new Vector();
                old.addAll(this.nodes.getAll());
                i = 0;
                while (i < newKids.size()) {
                    int j = 0;
                    while (j < old.size()) {
                        if (((Node2) newKids.elementAt(i)).equals(((Cell) old.elementAt(j)).getItemKey())) {
                            old.removeElementAt(j);
                            break;
                        }
                        j++;
                    }
                    i++;
                }
                removeNodes(old);
                final ViewList previous = this.nodes;
                this.nodes = new ViewList();
                final int num = previous.size();
                i = 0;
                while (i < num) {
                    np = new Cell();
                    final Cell cp = previous.get(i);
                    int offset = 0;
                    if (rootLn.getRelation(cp.getItemKey()) == 0
                            && rootLn.getKey().toString().compareTo(cp.getItemKey().toString()) != 0) {
                        if (unexpandedNodes.contains(cp.getItemKey())) {
                            offset = outer;
                        } else if (targetIn.contains(cp.getItemKey())) {
                            offset = alpha;
                        } else {
                            offset = beta;
                        }
                    } else {
                        offset = step;
                    }
                    int level;
                    if (rootLn.getKey().toString().equals(cp.getItemKey().toString())) {
                        level = 0;
                    } else if (rootLn.getRelation(cp.getItemKey()) != 0) {
                        level = 1;
                    } else if (unexpandedNodes.contains(cp.getItemKey())) {
                        level = 2;
                    } else if (targetIn.contains(cp.getItemKey())) {
                        level = 3;
                    } else {
                        level = 4;
                    }
                    np.attach(ds, cp.getItem(), (int) cp.x, (int) cp.y, newGravity, offset, fullRadius, level, this,
                            createItemStyle(cp.getItem(), ds));
                    addNode(np);
                    i++;
                }
            }

            count = this.nodes.size();
            pendingItems.setSize(0);
            // A zero-sized area or null root stops here, after the node list has been changed and
            // before new cells are added or lastCenter is set.
            if (w == 0 || h == 0 || root == null) {
                return;
            }
            final int newKidsSize = newKids.size();
            if (newKids != null) {
                i = 0;
                // A key not yet shown is placed at the first shown cell it relates to: up to
                // 5*goodPads above for code 1, below for code 2, up to 10*goodPads left for code
                // 3, on the same spot otherwise. With no related cell it lands within 10*goodPads
                // of the centre. Random.nextInt needs a positive bound, so goodPads must be at
                // least 1.
                while (i < newKidsSize) {
                    nd = (Node2) newKids.elementAt(i);
                    if (!hasNode(nd)) {
                        lp = model.findPage(nd);
                        if (lp != null) {
                            np = new Cell();
                            int cx = x;
                            int cy = y;
                            boolean found = false;
                            int j = 0;
                            while (j < this.nodes.size()) {
                                final Cell cp = this.nodes.get(j);
                                final int rel = lp.getRelation(cp.getItemKey());
                                if (rel == 0) {
                                    j++;
                                    continue;
                                }
                                cx = (int) cp.x;
                                cy = (int) cp.y;
                                switch (rel) {
                                case 1:
                                    cy -= rg.nextInt(goodPads * 5);
                                    break;
                                case 2:
                                    cy += rg.nextInt(goodPads * 5);
                                    break;
                                case 3:
                                    cx -= rg.nextInt(goodPads * 10);
                                    break;
                                default:
                                    break;
                                }
                                found = true;
                                break;
                            }
                            if (!found) {
                                cx = centerX + rg.nextInt(goodPads * 20) - goodPads * 10;
                                cy = centerY + rg.nextInt(goodPads * 20) - goodPads * 10;
                            }
                            // Nudge the new node until it does not sit exactly on another one
                            while (isOccupied(cx, cy)) {
                                // Each retry moves the point by up to 50 in each direction.
                                cx += rg.nextInt(100) - 50;
                                cy += rg.nextInt(100) - 50;
                            }
                            int offset = 0;
                            if (rootLn.getRelation(lp.getKey()) == 0 && rootLn.getKey() != lp.getKey()) {
                                if (unexpandedNodes.contains(lp.getKey())) {
                                    offset = outer;
                                } else if (targetIn.contains(lp.getKey())) {
                                    offset = alpha;
                                } else {
                                    offset = beta;
                                }
                            } else {
                                offset = step;
                            }
                            int level;
                            if (rootLn.getKey() == lp.getKey()) {
                                level = 0;
                            } else if (rootLn.getRelation(lp.getKey()) != 0) {
                                level = 1;
                            } else if (unexpandedNodes.contains(lp.getKey())) {
                                level = 2;
                            } else if (targetIn.contains(lp.getKey())) {
                                level = 3;
                            } else {
                                level = 4;
                            }
                            np.attach(ds, lp, cx, cy, newGravity, offset, fullRadius, level, this,
                                    createItemStyle(lp, ds));
                            addNode(np);
                            count++;
                        }
                    }
                    i++;
                }
            }
            this.nodes.setCount(count);

            // The focused cell is marked hovered, which keeps it out of getSelectable.
            final Cell focus = findNode(root.getKey());
            if (focus != null) {
                focus.hovered = true;
            }
            resetParams();
            clearLists();
            sections.clear();
            if (zm != null) {
                zm.resetZone(root.getKey());
            }

            resetView();
            // Settles the new layout before returning. computeStep runs inside the loop condition,
            // so each test moves the cells; the loop stops when the largest velocity component
            // falls below 0.2, after 15 ms, or after iterationLimit steps.
            long elapsedTime = 0L;
            final long start = System.currentTimeMillis();
            i = 0;
            while (i < iterationLimit && !(computeStep(ds, true) < layoutEnergyThreshold)) {
                elapsedTime = System.currentTimeMillis() - start;
                if (elapsedTime > layoutTimeLimit) {
                    break;
                }
                i++;
            }
            recenter(ds, false, false);
            // Reports the finished layout to the listener as a type 209 message carrying sections.
            if (listener != null) {
                message.setType((short) 209);
                message.setSource(this);
                message.setPayload((Object) sections);
                listener.handle2(message);
            }
        }
        lastCenter = root;
    }

    /**
     * Lays out one level around an already shown cell at its current position, marking it hovered
     * and the origin. It passes 1.2 times the scaled width as padding, the scaled width as
     * goodPads, the current count as minFit and linkType 16. It returns true only when the number
     * of cells changed.
     */
    @Override
    public boolean placeNode(DisplaySettings ds, Node2 k, ZoneMap zm, int goodpads) {
        final Cell np = findNode(k);
        if (np == null) {
            return false;
        }
        np.hovered = true;
        originThought = k;

        final int cx = (int) np.x;
        final int cy = (int) np.y;
        final Rectangle vr = ds.getBoundsFor(1);
        final int w = ds.getScaledWidth();
        final int h = (int) (w * 1.2);
        final int prevSize = this.nodes.size();
        layoutNodes(ds, np.getItem(), cx, cy, vr.x, vr.y, vr.width, vr.height, h, w, this.nodes.size(), 16, zm, goodpads,
                false, 1);
        if (this.nodes.size() == prevSize) {
            return false;
        }
        return true;
    }

    /**
     * After the base paint, and only while not paused, not static and with fresh arrays, keeps the
     * three control buttons attached to the cell nearest the selection point.
     */
    @Override
    public synchronized void paintLevels(Graphics g, DisplaySettings ds, boolean staticOnly) {
        super.paintLevels(g, ds, staticOnly);
        if (paused || staticOnly) {
            return;
        }
        if (!layoutReady) {
            return;
        }
        final int mx = ds.getSelection();
        final int my = ds.getSelectionEnd();
        // A new nearest cell is picked only when the pointer is off the current buttons and cell
        // and the one-second window has passed.
        if (!isOverControls(mx, my, ds)) { // Check if we've selected a new node
            final boolean stillSelecting = (System.currentTimeMillis() < nextCheckTime);
            if (!stillSelecting) {
                double highDistance = 0.0;
                selectedNode = null;

                int i = 0;
                while (i < this.nodes.size()) {
                    final Cell np = this.nodes.get(i);
                    final double currentDistance = Math.sqrt(Math.pow(mx - np.getX(), 2.0) + Math
                            .pow(my - np.getY(), 2.0));
                    // highDistance holds the smallest distance so far; the null test forces the
                    // first cell to be taken, since highDistance starts at 0.
                    if (currentDistance < highDistance || selectedNode == null) {
                        selectedNode = np;
                        highDistance = currentDistance;
                    }
                    i++;
                }
            }
        }
        if (selectedNode != null) {
            positionControls(selectedNode);
            if (isOverControls(mx, my, ds)) {
                drawButton(g, ds, toggleButton, 1);
                drawButton(g, ds, expandButton, 2);
                // A pinned (dirty) cell draws its collapse button as role 4, a filled dot;
                // otherwise role 3, a ring.
                int offset = 0;
                if (selectedNode.dirty) {
                    offset++;
                }
                drawButton(g, ds, collapseButton, 3 + offset);
            } else {
                clearControls();
            }
        } else {
            clearControls();
        }
    }

    /**
     * True when the point is on any present button or on the controlled cell itself, so the
     * buttons stay while the pointer moves from the cell onto them.
     */
    private boolean isOverControls(int x, int y, DisplaySettings ds) {
        if (toggleButton != null && toggleButton.contains(x, y)) {
            return true;
        }
        if (expandButton != null && expandButton.contains(x, y)) {
            return true;
        }
        if (collapseButton != null && collapseButton.contains(x, y)) {
            return true;
        }
        if (selectedNode != null && selectedNode.hitTest(x, y, ds)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for a hit on any button even when activate is false, which is how findNodeAt
     * tests. On activation the toggle and expand buttons send undoable, confirmed messages of type
     * 173 and 174 for the controlled thought, hide the buttons and open the one-second window.
     */
    @Override
    public boolean handleClick(int x, int y, boolean activate) {
        if (toggleButton != null && toggleButton.contains(x, y)) {
            if (activate) {
                final ViewItem message = new ViewItem(listener);
                message.setType((short) 173);
                message.setNode(selectedNode.getItem());
                message.setConfirmed(true);
                message.setUndoable(true);
                listener.handle2(message);
                clearControls();
                stampNextCheck();
            }
            return true;
        }
        if (expandButton != null && expandButton.contains(x, y)) {
            if (activate) {
                final ViewItem message = new ViewItem(listener);
                message.setType((short) 174);
                message.setNode(selectedNode.getItem());
                message.setConfirmed(true);
                message.setUndoable(true);
                listener.handle2(message);
                clearControls();
                stampNextCheck();
            }
            return true;
        }
        // Flips the cell's dirty flag, which applyForces treats as a pin. Unpinning opens the
        // one-second window.
        if (collapseButton != null && collapseButton.contains(x, y)) {
            if (activate) {
                selectedNode.dirty = !selectedNode.dirty;
                if (!selectedNode.dirty) {
                    stampNextCheck();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the largest absolute velocity component over all cells and stores the mean squared
     * speed in averageEnergy. Velocities (0.3, 0.1) and (0, -0.2) give a sum of 0.14, a mean of
     * 0.07 below minEnergy 0.1, so stallCount grows, and a return value of 0.3. With no cells the
     * mean is NaN.
     */
    private double computeEnergy(DisplaySettings ds, int num, Cell[] p) {
        double result = 0.0;
        double energyNeeded = 0.0;
        int i = 0;
        while (i < num) {
            final double[] coords = p[i].getCoords();
            energyNeeded = energyNeeded > Math.abs(coords[0]) ? energyNeeded : Math.abs(coords[0]);
            energyNeeded = energyNeeded > Math.abs(coords[1]) ? energyNeeded : Math.abs(coords[1]);
            final double energy = coords[0] * coords[0] + coords[1] * coords[1];
            result += energy;
            i++;
        }
        if (result / num < minEnergy && !ds.isTimed()) {
            stallCount++;
        } else {
            stallCount = 0;
        }
        // After more than stallLimit (25000) stalled steps, every velocity is zeroed and 0 is
        // returned; the cell count is printed once, on the first such step.
        if (stallCount > stallLimit) {
            if (stallCount == stallLimit + 1) {
                System.out.println(StringDecoder.decode("") + num);
            }
            i = 0;
            while (i < num) {
                final double[] coords = p[i].getCoords();
                coords[1] = 0.0;
                coords[0] = 0.0;
                i++;
            }
            energyNeeded = 0.0;
            result = 0.0;
        }
        averageEnergy = result / num;
        return energyNeeded;
    }

    public void refresh(DisplaySettings ds) {
        rebuildLinks(ds);
        rebuildArrays(ds);
    }

    /**
     * Returns columns by rows for a grid of leaf slots. Up to two items form a row for code 1 and
     * a column for code 3. Otherwise columns = round(sqrt(num)/1.3), or /1.4 for code 3, at least
     * 2 except for code 3, and rows = ceil(num/columns). Ten items of code 1 give sqrt 3.16/1.3 =
     * 2.43, so 2 columns and 5 rows. Three items of code 3 give 1 column and 3 rows.
     */
    private static Dimension gridSize(int num, short linkType) {
        if (num <= 2) {
            if (linkType != 3) {
                return new Dimension(num, 1);
            }
            return new Dimension(1, num);
        }
        double pr = 1.3;
        if (linkType == 3) {
            pr = 1.4;
        }
        int dim = (int) (Math.sqrt(num) / pr + 0.5);
        if (dim < 2 && linkType != 3) {
            dim = 2;
        }

        int wi = num / dim;
        if (num % dim != 0) {
            wi++;
        }
        return new Dimension(dim, wi);
    }

    // Shifts all nodes so that the focused node moves toward the centre of the view
    protected double recenter(DisplaySettings ds, boolean immediate, boolean always) {
        // Timed displays never recenter. Unless always is set, flag 34 must be on and either
        // needsRecalc or immediate must hold.
        if (ds.isTimed()) {
            return 0.0;
        }
        if (!always) {
            if (!ds.hasFlag(34)) {
                return 0.0;
            }
            if (!needsRecalc && !immediate) {
                return 0.0;
            }
        }

        final Rectangle vr = ds.getBoundsFor(1);
        final int cx = (int) vr.getCenterX();
        final int cy = (int) vr.getCenterY();
        final Cell cp = getSelectedNode();
        final Point cp2 = new Point((int) cp.x, (int) cp.y);

        double adjX = cp2.x - cx;
        double adjY = cp2.y - cy;
        // A gradual call moves 1/gridStep (1/15) of the offset, then shrinks it by 0.9 until both
        // components are at most maxStep. An offset of 3000 gives 200, then 180, 162, 145.8,
        // 131.2, 118.1, 106.3 and 95.7. The return value is the larger moved component, which
        // advanceAnimation compares with centerThreshold.
        if (!immediate) {
            adjX /= (double) gridStep;
            adjY /= (double) gridStep;
            while (Math.abs(adjX) > maxStep || Math.abs(adjY) > maxStep) {
                adjX *= 0.9;
                adjY *= 0.9;
            }
        }

        int i = 0;
        while (i < this.nodes.size()) {
            this.nodes.get(i).translateExact(-adjX, -adjY, 0.0);
            i++;
        }

        return Math.abs(adjX) > Math.abs(adjY) ? Math.abs(adjX) : Math.abs(adjY);
    }

    public void pause() {
        paused = true;
    }

    public void unpause() {
        paused = false;
    }

    public static double getZoom() {
        return zoom;
    }

    /**
     * One simulation step. Paused layouts return 0 untouched; stale arrays are rebuilt first.
     * Forces start from zero on each call, and slot sizes are refreshed before forces because
     * pullPair reads them. Velocities are always updated, but cells move only when move is true. A
     * scaled width of 100 gives fullRadius 60.
     */
    protected double computeStep(DisplaySettings ds, boolean move) {
        if (paused) {
            return 0.0;
        }
        if (!layoutReady) {
            rebuildArrays(ds);
        }
        final int fullRadius = (int) (ds.getScaledWidth() * scale + 0.5);
        final int size = this.nodes.size();
        final Cell[] nodes = new Cell[size];
        final double[] fx = new double[size];
        final double[] fy = new double[size];

        int i = 0;
        while (i < size) {
            nodes[i] = this.nodes.get(i);
            fy[i] = 0.0;
            fx[i] = 0.0;
            i++;
        }

        sizeSlots(ds, nodes);

        final boolean first = true;
        accumulateForces(ds, fullRadius, fx, fy, first, nodes, size);
        applyForces(ds, fx, fy, nodes, size);

        final double energy = computeEnergy(ds, size, nodes);
        if (move) {
            i = 0;
            while (i < size) {
                nodes[i].applyVelocity();
                i++;
            }
            return energy;
        }
        return energy;
    }

    /**
     * Sums repulsion and link pulls for every ordered pair. baseForce = ((12 - 3.5)*zoom)^2*0.5,
     * which is 34^2*0.5 = 578 at zoom 4, and minSeparation = 12*2 = 24. Slot counters start at
     * zero each call, so leaves take grid slots in index order during this pass.
     */
    private void accumulateForces(DisplaySettings ds, int fullDiameter, double[] fx, double[] fy, boolean first,
            Cell[] nodes, int size) {
        currentScale = 0;
        currentSpan = 0;
        final double target = targetSize;
        final double spread = (target - 3.5) * zoom;
        baseForce = spread * spread * forceScale;
        minSeparation = target * fitScale;
        final int[] childSlots = new int[size];
        final int[] spareSlots = new int[size];
        final int[] parentSlots = new int[size];
        final int[] peerSlots = new int[size];
        int i = 0;
        while (i < size) {
            childSlots[i] = 0;
            spareSlots[i] = 0;
            parentSlots[i] = 0;
            peerSlots[i] = 0;
            i++;
        }
        i = 0;
        while (i < size) {
            final Cell ni = nodes[i];
            int j = 0;
            while (j < size) {
                if (j == i) {
                    j++;
                    continue;
                }
                boolean flock = false;
                // Two leaves whose single link goes to the same cell are a flock; their mutual
                // repulsion is skipped unless dragFactor is non-zero.
                if (degree[i] == 2 && degree[j] == 2 && childCount[i] == childCount[j]) {
                    flock = true;
                }
                final Cell nj = nodes[j];
                final double cx = ni.x;
                final double cy = ni.y;
                final double dx = cx - nj.x;
                final double dy = cy - nj.y;
                boolean fj = true;
                if (childCount[i] == -1) {
                    int sibling = childCount[j];
                }
                // computeForcePair updates both cells, so it runs only for i < j. pullPair runs
                // from both sides of a link, each time with the code that row reports.
                if (i > j) {
                    fj = false; // Calculate force once per pair,
                }
                final int rel = adjacency[i * size + j];
                if (fj) {
                    computeForcePair(fullDiameter, fx, fy, nodes, dx, dy, rel, i, ni, j, nj, flock);
                }
                if (rel != 0) {
                    pullPair(ds, fx, fy, first, dx, dy, rel, cx, cy, childSlots, parentSlots, peerSlots, i, ni, j,
                            nj);
                }
                j++;
            }
            i++;
        }
    }

    /**
     * Reallocates every per-node array for the current count and refills the matrix, so it must
     * follow any change to the node list. A scaled width of 100 gives fullRadius 60, padding 180,
     * pad2 = 60*180 = 10800 and baseCircle = 3.14*180*180 = 101736.
     */
    private void rebuildArrays(DisplaySettings ds) {
        final int fullRadius = (int) (ds.getScaledWidth() * scale + 0.5);
        final int padding = (int) (fullRadius * radiusFactor + 0.5);
        final int pad2 = (int) (fullRadius * (fullRadius * nodeSpacing) + 0.5);
        final int baseCircle = (int) (3.14 * padding * padding);
        int size = this.nodes.size();
        radius = new int[size];
        diameters = new int[size];
        sizeLeft = new int[size];
        typeOneCount = new int[size];
        typeTwoCount = new int[size];
        depthOf = new int[size];
        spanCounts = new int[size];
        childSizes = new int[size];
        leafCounts = new int[size];
        degree = new int[size];
        childCount = new int[size];
        adjacency = new byte[size * size];
        slotWidths = new int[size * 3];
        slotHeights = new int[size * 3];
        buildAdjacency();
        int i = 0;
        // Degree starts at 1 and grows per non-zero entry in the row. For links to cells 4 and 7,
        // cell 4 makes degree 2 and childCount 4, then cell 7 makes degree 3 and childCount -1.
        while (i < size) {
            degree[i] = 1;
            int j = 0;
            while (j < size) {
                if (adjacency[i * size + j] != 0) {
                    degree[i]++;
                    if (degree[i] == 2) {
                        childCount[i] = j;
                    } else {
                        childCount[i] = -1;
                    }
                }
                j++;
            }
            i++;
        }
        i = 0;
        while (i < size) {
            int peerSum = 0;
            int parentSum = 0;
            int childSum = 0;
            int peerLinks = 0;
            int parentLinks = 0;
            int childLinks = 0;
            int leafPeers = 0;
            int leafParents = 0;
            int leafChildren = 0;
            int j = 0;
            while (j < size) {
                final byte otherType = adjacency[i * size + j];
                // A leaf neighbour counts degree*nodeRadius = 2 toward its group. Codes other than
                // 1 to 3 add nothing to any group.
                final int peerRadius = (int) (degree[j] * nodeRadius + 0.5);
                switch (otherType) {
                case 1:
                    childLinks++;
                    if (degree[j] == 2) {
                        childSum += peerRadius;
                        leafChildren++;
                    }
                    break;
                case 2:
                    parentLinks++;
                    if (degree[j] == 2) {
                        parentSum += peerRadius;
                        leafParents++;
                    }
                    break;
                case 3:
                    peerLinks++;
                    if (degree[j] == 2) {
                        peerSum += peerRadius;
                        leafPeers++;
                    }
                    break;
                default:
                    break;
                }
                j++;
            }
            // Group size is sqrt((baseCircle + leafSum*pad2)*4/3.14). With no leaves it is
            // sqrt(129600) = 360, twice the padding. With three leaf children the sum is 6, giving
            // sqrt(166536*4/3.14), about 460.
            int amt = baseCircle + childSum * pad2;
            radius[i] = (int) Math.sqrt(amt * 4.0 / 3.14);
            typeOneCount[i] = childLinks;
            spanCounts[i] = leafChildren;
            amt = baseCircle + parentSum * pad2;
            diameters[i] = (int) Math.sqrt(amt * 4.0 / 3.14);
            typeTwoCount[i] = parentLinks;
            childSizes[i] = leafParents;
            amt = baseCircle + peerSum * pad2;
            sizeLeft[i] = (int) Math.sqrt(amt * 4.0 / 3.14);
            depthOf[i] = peerLinks;
            leafCounts[i] = leafPeers;
            i++;
        }

        layoutReady = true;
    }

    /**
     * Turns summed forces into velocities for each cell, then stops cells that reverse or crawl.
     */
    private void applyForces(DisplaySettings ds, double[] fx, double[] fy, Cell[] nodes, int size) {
        int numStab = 0;
        int numSlow = 0;

        int i = 0;
        while (i < size) {
            final double[] coords = nodes[i].getCoords();
            final double energy = fx[i] * fx[i] + fy[i] * fy[i];
            // Velocity keeps 95% per step. When the squared force is under 40 it is also
            // multiplied by 0.01, so cells under weak forces nearly stop.
            coords[0] *= dampening;
            coords[1] *= dampening;

            if (energy < lowEnergyThreshold) {
                coords[0] *= dampFactor;
                coords[1] *= dampFactor;
            }
            final boolean settling = (System.currentTimeMillis() < nextCheckTime);
            // Outside the settling window, the current selection and the focused cell while
            // dragging are held still.
            if (!settling && (ds.currentSelection == nodes[i] || ds.dragging && nodes[i].equals(getSelectedNode()))) {
                coords[1] = 0.0;
                coords[0] = 0.0;
            } else if (nodes[i].dirty && allowMove || nodes[i] == selectedNode && !settling
                    || nodes[i].getItemKey() != null && nodes[i].getItemKey().equals(selectedThought)) {
                coords[1] = 0.0;
                coords[0] = 0.0;
            } else {
                // Cells not held still gain three times the summed force; held ones are pinned
                // (dirty) cells, the controlled cell outside the window, and the focused thought's
                // cell.
                coords[0] += fx[i] * forceMultiplier;
                coords[1] += fy[i] * forceMultiplier;
            }
            final double angle = angleOf(coords[0], coords[1]);
            double stableAngle = nodes[i].lastAngle;
            // lastAngle -1 means no earlier direction. Otherwise the opposite of the last
            // direction is compared with the new one, and the >270 test covers the wrap at 0. Last
            // 10 gives an opposite of 190, and a new 200 differs by 10, so the cell stops. Last
            // 100 gives 280, and a new 5 differs by 275, so it stops too.
            if (stableAngle != -1.0) {
                stableAngle += 180.0;
                if (stableAngle >= 360.0) {
                    stableAngle -= 360.0;
                }
                // Stop nodes that reverse their direction of travel
                if (Math.abs(angle - stableAngle) < 90.0 || Math.abs(angle - stableAngle) > 270.0) {
                    coords[1] = 0.0;
                    coords[0] = 0.0;
                    numStab++;
                }
            }
            nodes[i].lastAngle = angle;
            // Leaves stop when both components are within 0.08, other cells within 0.05.
            if (degree[i] == 2) {
                if (coords[0] < stopLimit && coords[0] > -stopLimit && coords[1] < stopLimit
                        && coords[1] > -stopLimit) {
                    coords[1] = 0.0;
                    coords[0] = 0.0;
                    numSlow++;
                }
            } else if (coords[0] < settleThreshold && coords[0] > -settleThreshold && coords[1] < settleThreshold
                    && coords[1] > -settleThreshold) {
                coords[1] = 0.0;
                coords[0] = 0.0;
            }
            i++;
        }
    }

    @Override
    public Vector getSelectable() {
        final Vector nodes = new Vector();
        int i = 0;
        while (i < this.nodes.size()) {
            final Cell tn = this.nodes.get(i);
            if (!tn.hovered) {
                nodes.add(tn.getItemKey());
            }
            i++;
        }
        return nodes;
    }

    /**
     * Builds a target point for nj starting at ni's position, then pulls nj toward it and moves ni
     * so that its target approaches nj. The targets place leaves in grid slots around their single
     * linked cell.
     */
    private void pullPair(DisplaySettings ds, double[] fx, double[] fy, boolean first, double dx, double dy, int rel,
            double cx, double cy, int[] childSlots, int[] parentSlots, int[] peerSlots, int i, Cell ni, int j,
            Cell nj) {
        if (first) {
            // For code 1 the target lies below ni by half of ni's relation-1 group plus nj's
            // relation-2 group, with integer halving: 360 and 460 give 410.
            if (rel == 1) {
                cy += (double) ((radius[i] + diameters[j]) / 2);

                int k = 0;
                double kth = 0.0;
                // A non-leaf ni places a leaf nj in the next slot of its relation-1 grid. Five
                // leaves form 2 columns of 3 rows; slots 0 to 2 take column offset -0.5 and slots
                // 3 and 4 take +0.5, so the grid is centred, and the row index times the slot
                // height moves the target down.
                if (useBoxes && degree[i] != 2) {
                    final Dimension gridSize = gridSize(spanCounts[i], (short) 1);
                    if (degree[j] == 2) {
                        kth = childSlots[i] / gridSize.height;
                        k = childSlots[i] % gridSize.height;
                        kth -= gridSize.width / 2.0;
                        kth += 0.5;
                        childSlots[i]++;
                    } else {
                        k = 0;
                        kth = 0.0;
                    }

                    currentScale = slotHeights[i * 3 + 1 - 1];
                    currentSpan = slotWidths[i * 3 + 1 - 1];

                    cy += (double) (k * currentScale);
                    cx += kth * currentSpan;
                } else if (useBoxes && degree[j] != 2) {
                    final Dimension gridSize = gridSize(childSizes[j], (short) 1);
                    if (degree[i] == 2) {
                        kth = parentSlots[j] / gridSize.height;
                        k = parentSlots[j] % gridSize.height;
                        kth -= gridSize.width / 2.0;
                        kth += 0.5;
                        parentSlots[j]++;
                    } else {
                        System.err.println(StringDecoder.decode(""));
                    }

                    currentScale = slotHeights[j * 3 + 2 - 1];
                    currentSpan = slotWidths[j * 3 + 2 - 1];

                    cy += (double) (k * currentScale);
                    cx -= kth * currentSpan;
                }
            } else if (rel != 2 && i < j) {
                int k = 0;
                double kth = 0.0;
                // nj goes to the right of ni when ni has fewer code-3 links, or the same number
                // and nj is not left of it; otherwise to the left. The anchor sides set on both
                // cells follow that choice.
                if (depthOf[i] <= depthOf[j] && (depthOf[i] != depthOf[j] || !(nj.x < ni.x))) {
                    ni.setAnchorSide(3);
                    nj.setAnchorSide(7);
                    currentScale = slotHeights[j * 3 + 3 - 1];
                    currentSpan = slotWidths[j * 3 + 3 - 1];

                    if (useBoxes && degree[j] != 2) {
                        final Dimension gridSize = gridSize(leafCounts[j], (short) 3);
                        if (degree[i] == 2) {
                            k = peerSlots[j] / gridSize.height;
                            kth = peerSlots[j] % gridSize.height;
                            kth += 0.5;
                            peerSlots[j]++;
                            cx += (double) (gridSize.width * currentSpan);
                        } else {
                            kth = 0.0;
                            k = 0;
                        }
                        cy -= gridSize.height / 2.0 * currentScale;
                    }
                    cx += (double) ((sizeLeft[i] + sizeLeft[j]) / 2);
                    cy -= kth * currentScale;
                    cx -= (double) (k * currentSpan);
                } else {
                    ni.setAnchorSide(7);
                    nj.setAnchorSide(3);
                    currentScale = slotHeights[i * 3 + 3 - 1];
                    currentSpan = slotWidths[i * 3 + 3 - 1];

                    if (useBoxes && degree[i] != 2) {
                        final Dimension gridSize = gridSize(leafCounts[i], (short) 3);
                        if (degree[j] == 2) {
                            k = peerSlots[i] / gridSize.height;
                            kth = peerSlots[i] % gridSize.height;
                            kth += 0.5;
                            peerSlots[i]++;
                            cx -= (double) (gridSize.width * currentSpan);
                        } else {
                            kth = 0.0;
                            k = 0;
                        }
                        cy -= gridSize.height / 2.0 * currentScale;
                    }
                    cx -= (double) ((sizeLeft[i] + sizeLeft[j]) / 2);
                    cy += kth * currentScale;
                    cx += (double) (k * currentSpan);
                }
            }
        }

        // Spring strength is -0.001*zoom*0.4, which is -0.0016 at zoom 4. It is four times
        // stronger for a leaf ni, then divided by degree: a leaf gives -0.0032, and a gap of 100
        // adds -0.32 to fx.
        dx = cx - nj.x;
        dy = cy - nj.y;
        double diffBase = -repulsionBase * zoom * pullFactor;
        if (ds.currentSelection != null && ds.currentSelection.getItemKey().equals(nj.getItemKey())) {
            diffBase *= selfFactor;
        }

        if (degree[i] == 2 && useBoxes) {
            diffBase *= leafPullFactor;
        } else if (degree[j] != 2 && useBoxes) {
            diffBase *= otherPullFactor;
        }
        final double ua = diffBase / degree[i];
        fx[i] += ua * dx;
        fy[i] += ua * dy;

        diffBase = -repulsionBase * zoom * pullFactor;
        if (ds.currentSelection != null && ds.currentSelection.getItemKey().equals(ni.getItemKey())) {
            diffBase *= selfFactor;
        }
        if (degree[j] == 2 && useBoxes) {
            diffBase *= leafPullFactor;
        } else if (degree[i] != 2 && useBoxes) {
            diffBase *= otherPullFactor;
        }
        final double ub = diffBase / degree[j];
        fx[j] -= ub * dx;
        fy[j] -= ub * dy;
    } // End - pullPair(ds, fx, fy, first, dx, dy, rel, cx, cy, childSlots, parentSlots, peerSlots, i, ni, j, nj)

    /**
     * Returns every cell linked to kid in the matrix, whatever the relation code.
     */
    private Vector visibleDescendants(Node2 kid) {
        final Vector children = new Vector();
        int kidIndex = indexOfNode(kid);
        final int numChildren = this.nodes.size();
        int i = 0;
        while (i < numChildren) {
            if (adjacency[kidIndex * numChildren + i] != 0) {
                children.add(this.nodes.get(i));
            }
            i++;
        }
        return children;
    }

    /**
     * Returns kid alone if it is focusable, otherwise its focusable children, parents and jumps;
     * drawButton outlines these while the toggle button is held.
     */
    private ArrayList visibleDescendantsList(Node2 kid) {
        final ArrayList children = new ArrayList();
        if (!isFocusable(kid)) {
            final Iterator it = relatedKeys(kid).iterator();
            while (it.hasNext()) {
                final Node2 candidate = (Node2) it.next();
                if (isFocusable(candidate)) {
                    children.add(candidate);
                }
            }
            return children;
        }
        children.add(kid);
        return children;
    } // End - visibleDescendantsList(kid)

    /**
     * True for a shown key that is focusable itself or has a focusable child, parent or jump;
     * positionControls shows the toggle button only then.
     */
    public boolean isVisibleAncestor(Node2 p) {
        if (findNode(p) == null) {
            return false;
        }
        if (isFocusable(p)) {
            return true;
        }
        final Vector children = relatedKeys(p);
        final Iterator it = children.iterator();
        while (it.hasNext()) {
            final Node2 kid = (Node2) it.next();
            if (isFocusable(kid)) {
                return true;
            }
        }
        return false;
    } // End - isVisibleAncestor(p)

    @Override
    public boolean hasConnections(Node2 p) {
        if (findNode(p) == null) {
            return false;
        }
        final int i = indexOfNode(p);
        if (i == -1) {
            return false;
        }
        final int r = indexOfNode(selectedThought);
        if (i == r) {
            return false;
        }
        return true;
    }

    @Override
    public void buildAdjacency() {
        final int numChildren = this.nodes.size();
        int i = 0;
        while (i < numChildren) {
            int j = 0;
            while (j < numChildren) {
                final Node2 cKey = this.nodes.get(j).getItemKey();

                final Thought kln = this.nodes.get(i).getItem();
                int rel = 0; // 0 -> unconnected, 1 -> kid, 2 -> parent, 3 -> peer
                if (kln != null) {
                    rel = kln.getRelation(cKey);
                }
                adjacency[i * numChildren + j] = (byte) rel;
                j++;
            }
            i++;
        }
    }

    /**
     * Pushes ni and nj apart along their offset, with strength falling with the gap left after
     * their boxes are subtracted.
     */
    private void computeForcePair(int size, double[] fx, double[] fy, Cell[] nodes, double dx, double dy,
            int rel, int i, Cell ni, int j, Cell nj, boolean flock) {
        if (flock && dragFactor == 0.0) {
            return;
        }

        boolean special = false;
        final boolean related = ni.equals(getSelectedNode()) || nj.equals(getSelectedNode());

        // textDist is half the summed widths, since scale*invZoom is 1, plus zoomOffset*size.
        // Widths 80 and 60 give 70, so cells 100 apart horizontally are treated as 30 apart, and
        // overlapping boxes as 0.
        int textDist = (int) ((nj.getWidth() + ni.getWidth()) * scale * invZoom + 0.5) / 2
                + (int) (zoomOffset * size);
        if (special) {
            textDist = 0;
        }
        double fdx = dx;
        if (dx > 0.0) {
            fdx -= (double) textDist;
            if (fdx < 0.0) {
                fdx = 0.0;
            }
        } else {
            fdx += (double) textDist;
            if (fdx > 0.0) {
                fdx = 0.0;
            }
        }
        int heightDist = 0;
        if (!special) {
            heightDist = (int) ((nj.getHeight() + ni.getHeight() - ni.lineHeight - nj.lineHeight) * scale + 0.5) / 2
                    + (int) (depthPenalty * size);
        }
        double fdy = dy;
        if (dy > 0.0) {
            fdy -= (double) heightDist;
            if (fdy < 0.0) {
                fdy = 0.0;
            }
        } else {
            fdy += (double) heightDist;
            if (fdy > 0.0) {
                fdy = 0.0;
            }
        }
        // Gaps are stretched by springConstant 8 and floored at 0.25. At zoom 4 a gap of 10 gives
        // 6400 and a force of 578/6400, about 0.09. Beyond maxLength*zoom (1200) the cube of the
        // excess is added, so the force drops faster.
        double distSq = fdx * springConstant * fdx * springConstant + fdy * springConstant * fdy * springConstant;
        distSq = distSq > minEnergySq ? distSq : minEnergySq;

        final double range = maxLength * zoom;
        double fij;
        if (distSq > range * range) {
            final double over = Math.sqrt(distSq) - range;
            fij = baseForce / (distSq + over * over * over);
        } else {
            fij = baseForce / distSq;
        }
        // Fast cells get a smaller cap: above 0.1 squared speed the cap 0.2 is divided by 15 times
        // that speed, so 0.5 gives 0.2/7.5, about 0.027.
        double cap = maxForce;
        final double[] coords = nodes[i].getCoords();
        double energy = coords[0] * coords[0] + coords[1] * coords[1];
        if (energy > sizeThreshold) {
            energy *= massScale;
            cap /= energy;
        }
        fij = fij > cap ? cap : fij;

        // Coincident or very close nodes get a push of at least the minimum separation
        if (dx == 0.0 && dy == 0.0) {
            dx = 2.0;
        }
        // The push direction is doubled until one component reaches minSeparation (24): (2, 0)
        // becomes 4, 8, 16 and then 32. This lengthens the direction for close pairs and so raises
        // their push.
        while (Math.abs(dx) < minSeparation && Math.abs(dy) < minSeparation) {
            dx *= 2.0;
            dy *= 2.0;
        }

        double slackScale = 1.0;
        // For linked pairs involving a leaf, repulsion applies only while the stretched distance
        // stays under 80 squared, or 160 squared if the pair includes the selected cell. That is a
        // gap under 10, or 20. It fades linearly in squared distance toward that edge.
        if (rel != 0 && (degree[i] == 2 || degree[j] == 2)) {
            final int reach = related ? focusReachFactor : 1;
            final double slack = maxDistance * reach * (maxDistance * reach) - distSq;
            if (slack < 0.0) {
                return;
            }
            slackScale = slack / (maxDistance * maxDistance);
        }

        if (degree[i] == 2 || degree[j] == 2) {
            fij *= leafForceScale;
        }
        if (flock) {
            fij *= dragFactor;
        }
        // Each side's share is divided by its own degree, and the two sides move in opposite
        // directions.
        double force = fij / degree[i];
        fx[i] += force * dx * slackScale;
        fy[i] += force * dy * slackScale;

        force = fij / degree[j];
        fx[j] -= force * dx * slackScale;
        fy[j] -= force * dy * slackScale;
    }

    /**
     * Refills the slot sizes each step from the current leaf sizes. For each cell and code it
     * keeps the largest leaf width and height, adds fullRadius*3 and fullRadius*0.45, and doubles
     * both. With fullRadius 60, a widest leaf of 80 and a tallest of 20 give (80+180)*2 = 520 and
     * (20+27)*2 = 94. A slot with no leaf still gets 360 by 54.
     */
    private void sizeSlots(DisplaySettings ds, Cell[] nodes) {
        final int fullRadius = (int) (ds.getScaledWidth() * scale + 0.5);
        final int size = nodes.length;
        int i = 0;
        while (i < size * 3) {
            slotWidths[i] = 0;
            slotHeights[i] = 0;
            i++;
        }
        i = 0;
        while (i < size) {
            int j = 0;
            while (j < size) {
                final int rel = adjacency[i * size + j];
                if (rel == 0) {
                    j++;
                    continue;
                }
                if (degree[j] != 2) {
                    j++;
                    continue;
                }
                final int index = i * 3 + rel - 1;
                final Cell nj = nodes[j];
                slotWidths[index] = nj.getWidth() > slotWidths[index] ? nj.getWidth() : slotWidths[index];
                slotHeights[index] = nj.getHeight() > slotHeights[index] ? nj.getHeight() : slotHeights[index];
                j++;
            }
            i++;
        }
        i = 0;
        while (i < size * 3) {
            // The compound assignments truncate the double results back into the int arrays.
            slotWidths[i] += fullRadius * gapScale;
            slotHeights[i] += fullRadius * pitch;
            slotWidths[i] *= slotScale;
            slotHeights[i] *= slotScale;
            i++;
        }
    }

    /**
     * Returns the midpoint of the bounding box of cells whose flags lack bit 0x80, or (0, 0) when
     * every cell has it.
     */
    Point centerPoint() {
        double minY = 0.0;
        double minX = 0.0;
        double maxY = 0.0;
        double maxX = 0.0;
        boolean found = false;
        int i = 0;
        while (i < this.nodes.size()) {
            final Cell np = this.nodes.get(i);
            if ((np.flags & 0x80) == 0) {
                if (!found) {
                    maxX = minX = np.x;
                    maxY = minY = np.y;
                    found = true;
                }
                maxX = maxX > np.x ? maxX : np.x;
                maxY = maxY > np.y ? maxY : np.y;
                minX = minX < np.x ? minX : np.x;
                minY = minY < np.y ? minY : np.y;
            }
            i++;
        }
        final int cx = (int) ((minX + maxX) / 2.0);
        final int cy = (int) ((minY + maxY) / 2.0);
        return new Point(cx, cy);
    }

    /**
     * Draws one semi-transparent button shape with its glyph; roles 1 and 2 have a rounded top,
     * roles 3 and 4 a rounded bottom. A null rectangle draws nothing. Width 18 gives an inset of 5
     * and a centre offset of 9 for the glyph.
     */
    private void drawButton(Graphics g, DisplaySettings ds, Rectangle rect, int buttonRole) {
        final Graphics2D g2 = (Graphics2D) g;
        if (rect == null) {
            return;
        }
        final int expand = (int) (rect.width * 0.3 + 0.5);
        final int height = (int) (rect.width * 0.5 + 0.5);
        boolean so = true;
        if (buttonRole == 3 || buttonRole == 4) {
            so = false;
        }
        int rot = 180;
        if (!so) {
            rot = -180;
        }

        final boolean hold = rect.contains(ds.getSelection(), ds.getSelectionEnd());
        final Composite defaultComp = g2.getComposite();
        // Rule 3 is AlphaComposite.SRC_OVER, so the fill blends at 60% opacity; the original
        // composite is restored before the outline.
        g2.setComposite(AlphaComposite.getInstance(3, 0.6f));
        if (hold) {
            g2.setColor(ds.getColor(8));
        } else {
            g2.setColor(ds.getColor(18));
        }
        g2.fillArc(rect.x, rect.y, rect.width, rect.height, 0, rot);
        int bottom = rect.y + height;
        if (!so) {
            bottom = rect.y;
        }
        g2.fillRect(rect.x, bottom, rect.width, height);
        g2.setComposite(defaultComp);
        if (hold) {
            g2.setColor(ds.getColor(9));
        } else {
            g2.setColor(ds.getColor(20));
        }
        g2.drawArc(rect.x, rect.y, rect.width, rect.height, 0, rot);
        g2.drawLine(rect.x, bottom, rect.x, bottom + height);
        g2.drawLine(rect.x + rect.width, bottom + height, rect.x + rect.width, bottom);
        if (so) {
            g2.drawLine(rect.x, bottom + height, rect.x + rect.width, bottom + height);
        } else {
            g2.drawLine(rect.x, bottom, rect.x + rect.width, bottom);
        }

        g2.setColor(ds.getColor(19));
        // Role 1 draws a plus, role 2 a minus, role 3 a ring and role 4 a filled dot, each inset
        // by 30% of the width.
        switch (buttonRole) {
        case 1:
            g2.drawLine(rect.x + height, rect.y + expand, rect.x + height, rect.y + rect.height - expand);
            g2.drawLine(rect.x + expand, rect.y + height, rect.x + rect.width - expand, rect.y + height);
            break;
        case 2:
            g2.drawLine(rect.x + expand, rect.y + height, rect.x + rect.width - expand, rect.y + height);
            break;
        case 3:
            g2.drawOval(rect.x + expand, rect.y + expand, rect.width - expand * 2, rect.height - expand * 2);
            break;
        case 4:
            g2.fillOval(rect.x + expand, rect.y + expand, rect.width - expand * 2 + 1, rect.height - expand * 2 + 1);
            break;
        default:
            break;
        }
        // Hi-lights
        if (hold) {
            // While the toggle button is held, each cell from visibleDescendantsList is outlined
            // with a rounded box grown by 4 pixels.
            if (buttonRole == 1) {
                g2.setColor(ds.getColor(12));
                final ArrayList related = visibleDescendantsList(selectedNode.getItemKey());
                final Iterator it = related.iterator();
                while (it.hasNext()) {
                    final Node2 kid = (Node2) it.next();
                    final Cell cp = findNode(kid);
                    final Rectangle c = cp.getBounds();
                    c.grow(4, 4);
                    g2.drawRoundRect(c.x, c.y, c.width, c.height, c.height / 2, c.height / 2);
                }
            }
            // While the expand button is held, each cell from parentList gets a one-pixel line
            // across its vertical middle.
            if (buttonRole == 2) {
                g2.setColor(ds.getColor(2));
                final ArrayList related = parentList(selectedNode.getItemKey());
                final Iterator it = related.iterator();
                while (it.hasNext()) {
                    final Node2 p = (Node2) it.next();
                    final Cell cp = findNode(p);
                    final Rectangle c = cp.getBounds();
                    c.y += c.height / 2;
                    c.height = 1;
                    g2.drawRect(c.x, c.y, c.width, c.height);
                }
                return;
            }
        }
    }

}
