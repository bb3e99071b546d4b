package com.evnorex.bfc.layout;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.bfc.view.zone.ZoneConfigMap;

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

/**
 * Force-directed layout. Each step pulls linked reps toward ideal offsets from each other, pushes
 * every pair apart, then damps the result into each rep's target deltas. A satellite is a rep with
 * exactly one link among the shown reps (linkCount == 2). Satellites are placed in a grid around
 * their single link target. The per-rep arrays below are indexed by position in thoughtReps and
 * only match it while layoutValid is true.
 */
public class GravityLayout extends PlexConfiguration {

  private boolean allDirections = true;

  private boolean onlySelection = false;

  /**
   * Static, so shared by every instance. acceptsDrop clears it after a drag. layoutThoughts and
   * getHitRect set it again. While it is false, centerOnActive only moves when bNow or override is
   * set.
   */
  private static boolean canMove = true;

  /**
   * Terminate animation when move < minSpeed.
   */
  private double minSpeed = 0.005;

  /**
   * Terminate animation when camera move < minSpeed.
   */
  private double minCenterSpeed = 0.005;

  /**
   * Maximum number of iterations.
   */
  private int maxIterations = 250;

  /**
   * Maximum number of milliseconds.
   */
  private int maxDuration = 15;

  /**
   * Copied from maxIterations and maxDuration when the object is built. Later changes to those two
   * fields do not reach layoutThoughts.
   */
  private int iterationsPerFrame = maxIterations;
  private int frameDuration = maxDuration;
  private double stopMoveThreshold = 0.2;

  /**
   * Fraction of the viewport width used for the thought width.
   */
  private double widthScale = 0.20;

  /**
   * Height scale for 2nd generation thoughts.
   */
  private double distanceScale1 = 0.90;

  /**
   * Height scale for 3rd generation thoughts.
   */
  private double distanceScale2 = 0.81;

  /**
   * Height scale for thoughts beyond the 3rd generation.
   */
  private double distanceScale3 = 0.6561;

  /**
   * Divisor applied to camera moves when not jumping straight to the active thought.
   */
  private int smoothing = 15;

  /**
   * Largest camera step per frame while smoothing.
   */
  private int smoothThreshold = 35;

  /**
   * True, if pinned thoughts shouldn't move
   */
  private boolean ignorePinned = true;

  /**
   * Time until we stop ignoring mouse-overs.
   */
  private long mouseIgnoreUntil = 0;

  /**
   * The fraction of speed kept each cycle.
   */
  private static double damping = 0.50;

  /**
   * The damper applied when the forces are low.
   */
  private static double slowDamping = 0.01;

  /**
   * The force below which we apply the slow damper
   */
  private static double forceThreshold = 40.0;

  /**
   * How much to shrink the thought when computing distances.
   */
  private static double thoughtScale = 0.6;

  /**
   * The scale to apply to thought height factors before calculating antigravity forces.
   */
  private static double inverseThoughtScale = 1.0 / thoughtScale;

  /**
   * Gravity strength.
   */
  private static double gravity = 3;

  /**
   * Antigravity Force scaling factor.
   */
  private static double antiGravityScale = 1.0;

  /**
   * The multiplier for distances used to find the antigravity forces.
   */
  private static double distanceMultiplier = 8.0;

  /**
   * The amount to expand anti-gravity width by, biased by font height.
   */
  private static double widthPad = 0;

  /**
   * The amount to expand anti-gravity height by, biased by font height.
   */
  private static double heightPad = 0;

  /**
   * The force of gravity.
   */
  private static double gravityStrength = 0.0070;

  /**
   * Boost for links to the thought under the mouse.
   */
  private static double activeBoost = 1.0;

  /**
   * The force multiplier.
   */
  private static double forceMultiplier = 3;

  /**
   * The square of the smallest distance we will allow.
   */
  private static double minDistSquared = 0.25;

  /**
   * The maximum antigravity push.
   */
  private static double maxAntiGravPush = 0.20;

  /**
   * The speed below which we stop satellites.
   */
  private static double slowSpeedThreshold = 0.08;

  /**
   * The minimum separation between anti-gravitating thoughts, in thought heights.
   */
  private static double separationFactor = 2;

  /**
   * The movement speed below which we stop relocating thoughts.
   */
  private static double slowMoveThreshold = 0.05;

  /**
   * Factor that limits the anti-gravity push when speed is high.
   */
  private static double speedBoost = 15.0;

  /**
   * Speed threshold to use force boost.
   */
  private static double speedSquaredThreshold = 0.10;

  /**
   * Number of relations returned.
   */
  private int maxRelates = 100;

  /**
   * Whether satellites are placed in grids around their single link target.
   */
  private boolean useGravityLayout = true;

  /**
   * Factor used to multiply the width and height computed for a row or col of thoughts
   */
  private double widthMultiplier = 2;

  /**
   * Factor used to multiply the thought height, added to the width computed for a row
   */
  double childSpacing = 3.0;

  /**
   * Factor used to multiply the thought height, added to the height computed for a col
   */
  double rowSpacing = 0.45;

  /**
   * Gravity boost for satellites.
   */
  private double childBoost = 1.50;

  /**
   * Gravity factor for links between two thoughts that are not satellites.
   */
  private double parentBoost = 0.50;

  /**
   * Number of frames to end when things slow down enough.
   */
  private int stopFrames = 25000;

  /**
   * Speed below which we stop pos updates.
   */
  private double stopSpeed = 0.10;

  /**
   * The math factor of size of rowHeights used to measure a thought's child distance.
   */
  double childDistFactor = 3.0;

  /**
   * The math factor of size of rowHeights used to measure a thought's area.
   */
  double areaFactor = 3.0;

  /**
   * Weight factor for a thought's link count.
   */
  double weightFactor = 1.0;

  static boolean verbose = false;

  Rectangle expandButton;

  Rectangle collapseButton;

  Rectangle pinButton;

  ThoughtRep hoverRep;

  // Child, Parent and Jump link types
  private static final int LINK_CHILD = 0x01;

  private static final int LINK_PARENT = 0x02;

  private static final int LINK_JUMP = 0x03;

  private static final int LINK_OTHER = 0x04;

  // Radius and count information computed in computeNodeSizes
  // before laying out the thoughts.
  private int[] childRadius;

  private int[] parentRadius;

  private int[] jumpRadius;

  private int[] childCount;

  private int[] parentCount;

  private int[] jumpCount;

  private int[] childSatelliteCount;

  private int[] parentSatelliteCount;

  private int[] jumpSatelliteCount;

  /**
   * Starts at 1 for the rep itself, so 2 means exactly one link. It is never 0, which keeps the
   * force divisions by linkCount finite.
   */
  private int[] linkCount;

  /**
   * The index of the only linked rep when linkCount is 2, and -1 once a second link is found. It
   * stays 0 for a rep with no links, so read it only when linkCount is 2.
   */
  private int[] singleLinkTarget;

  private byte[] relationMatrix;

  private int[] maxLinkWidth;

  private int[] maxLinkHeight;

  private boolean layoutValid = false;

  /**
   * Static like the tuning values above, so all instances share them and each step overwrites
   * them.
   */
  static double avgSpeed = 0.0;

  static int stuckFrames = 0;

  double antiGravityForce;

  double minDistance;

  int currentRowSpacing;

  int currentColSpacing;

  public Vector getCenterPoint() {

    Vector toZoom = new Vector();

    // process the thoughts we've already pre-computed
    for (int i = 0; i < thoughtReps.getProperties(); i++) {
      ThoughtRep rep = thoughtReps.getRepAtUnchecked(i);
      if (!rep.selected) {
        toZoom.add(rep.getRepresentation());
      }
    }

    return toZoom;
  }

  public int isDimmed() {
    return 500;
  }

  public boolean getLeft() {

    int size = thoughtReps.getProperties();
    for (int i = 0; i < size; i++) {
      if (hasLinkedThought(thoughtReps.getGateRect(i))) { return true; }
    }

    return false;
  }

  public boolean isSelected() {

    if (isOnlySelected() > 0) { return true; }
    return false;
  }

  /**
   * Performs a single iteration of the layout algorithm.
   * 
   * @param context
   * @param bDoMovement
   * @return the largest move of any ThoughtRep
   */
  protected double stepLayout(BrainContext context, boolean bDoMovement) {
    // Compute node sizes if needed. Should only happen
    // once or when thoughts are expanded.
    if (!layoutValid) {
      computeNodeSizes(context);
    }

    // Get the height to use in computing distances.
    int thoughtHeight = (int) (context.getFontHeight() * thoughtScale + 0.5);
    // thoughtHeight example: a font height of 20 gives (int) (20 * 0.6 + 0.5) = 12.
    int size = thoughtReps.getProperties();

    // The loops below index the per-rep arrays with 0..size-1. This relies on the rep count still
    // matching the size computeNodeSizes built them for.
    ThoughtRep[] rep = new ThoughtRep[size];
    double[] fx = new double[size];
    double[] fy = new double[size];

    // Get all the forces initialized.
    for (int c1 = 0; c1 < size; ++c1) {
      rep[c1] = thoughtReps.getRepAtUnchecked(c1);
      fy[c1] = 0;
      fx[c1] = 0;
    }

    // Must run before applyLinkForces, which reads the satellite grid spacing from maxLinkWidth
    // and maxLinkHeight.
    computeLinkSizes(context, rep);

    boolean applyDirection = true;

    // Apply forces between linked (relation) repagators to pull them together or apart.

    applyLinkForces(context, thoughtHeight, fx, fy, applyDirection, rep, size);
    // Damping runs after every pair has added its force, turning the summed force into each rep's
    // deltas.
    applyForceDamping(context, fx, fy, rep, size);

    // Find the largest move.
    double maxMove = computeMaxMove(context, size, rep);

    // Actually apply the move.
    if (bDoMovement) {
      // With bDoMovement false the deltas are computed but not applied. animateStep uses that to
      // measure how much motion is left.
      for (int c1 = 0; c1 < size; ++c1) {
        rep[c1].applyState();
      }
      return maxMove;
    }
    return maxMove;
  }

  /**
   * maxMove is the largest single axis component, not a vector length: deltas (3, -4) give 4.
   * totalSpeed sums squared speeds, so the stop test compares the mean squared speed with
   * stopSpeed.
   */
  private double computeMaxMove(BrainContext context, int size, ThoughtRep[] rep) {
    double totalSpeed = 0;
    double maxMove = 0;

    // Compute max move.
    for (int c = 0; c < size; c++) {
      // Get the move and force.
      double[] deltas = rep[c].getTargetData();

      // Track the largest movement that we have.
      maxMove = maxMove > Math.abs(deltas[0]) ? maxMove : Math.abs(deltas[0]);
      maxMove = maxMove > Math.abs(deltas[1]) ? maxMove : Math.abs(deltas[1]);

      // Track the sum of squared speed.
      double speedSquared = deltas[0] * deltas[0] + deltas[1] * deltas[1];

      // Track the total speed.
      totalSpeed += speedSquared;
    }

    // Is the average speed below the threshold? If so, start stoppage.
    if ((totalSpeed / size < stopSpeed) && !context.isDragging()) {
      ++stuckFrames;
    } else {
      stuckFrames = 0;
    }

    // Arrest the motion if we're near done.
    if (stuckFrames > stopFrames) {
      // Print out a log message if we haven't yet.
      if (stuckFrames == stopFrames + 1) {
        System.out.println("Stopping animation, " + "thoughts onscreen=" + size);
      }

      // Set all the speeds to 0.
      for (int c = 0; c < size; ++c) {
        // Get the move and force.
        double[] deltas = rep[c].getTargetData();
        deltas[1] = 0;
        deltas[0] = 0;
      }

      maxMove = 0;
      totalSpeed = 0;
    }

    // Compute the average speed of all thoughts.
    avgSpeed = totalSpeed / size;
    return maxMove;
  }

  /**
   * Order per rep: the old speed is halved. If the squared force is under 40 it is cut again by
   * 0.01, so only 0.5% survives. Then reps that must stay still are zeroed, and everyone else adds
   * force * 3. Direction reversals and tiny speeds are zeroed last.
   */
  private void applyForceDamping(BrainContext context,
                                 double[] fx,
                                 double[] fy,
                                 ThoughtRep[] rep,
                                 int size) {
    int bouncers = 0;
    int slowmovers = 0;
    // Update the displacements and speeds.
    for (int c = 0; c < size; ++c) {
      // Get the move and force.
      double[] deltas = rep[c].getTargetData();
      double totalForce = fx[c] * fx[c] + fy[c] * fy[c];

      // Apply the old frictional drag.
      deltas[0] *= damping;
      deltas[1] *= damping;
      if (totalForce < forceThreshold) {
        deltas[0] *= slowDamping;
        deltas[1] *= slowDamping;
      }

      // Set for one second by suppressMouseOver, so the hovered and moused reps can drift again
      // right after a button click.
      boolean ignoreMouseOvers = (System.currentTimeMillis() < mouseIgnoreUntil);
      // Zero out the force if it's moused or under the mouse.
      if (!ignoreMouseOvers
          && ((context.mouseOverRep == rep[c]) || (context.focusLocked && rep[c]
              .equals(getActiveRep())))) {

        deltas[1] = 0;
        deltas[0] = 0;
      } else {
        // Pinned reps (positioned) stay frozen while ignorePinned is set, as do the hover rep and
        // the rep of activeId.
        if ((rep[c].positioned && ignorePinned)
            || (rep[c] == hoverRep && !ignoreMouseOvers)
            || (rep[c].getRepresentation() != null && rep[c].getRepresentation()
                .equals(activeId))) {
          deltas[1] = 0;
          deltas[0] = 0;
        } else {

          // Apply the forces to the speed.
          deltas[0] += fx[c] * forceMultiplier;
          deltas[1] += fy[c] * forceMultiplier;
        }
      }

      // animProgress holds the last direction in degrees, with -1 meaning none yet. If the new
      // direction is within 90 degrees of the reverse of the old one, the rep is bouncing and its
      // speed is dropped. Example: last 10, reverse 190, new 200, difference 10, zeroed.
      double newDirection = computeAngle(deltas[0], deltas[1]);
      double lastDirection = rep[c].animProgress;

      // Zero out jittering force.
      if (lastDirection != -1) {
        lastDirection += 180;
        if (lastDirection >= 360) {
          lastDirection -= 360;
        }

        if (Math.abs(newDirection - lastDirection) < 90 || Math.abs(newDirection - lastDirection) > 270) {

          deltas[1] = 0;
          deltas[0] = 0;
          ++bouncers;
        }
      }
      // Stored even when the speed was just zeroed. Zero deltas give 270 from computeAngle.
      rep[c].animProgress = newDirection;

      // For thoughts with one relation, stop them if the speed is low.
      if (linkCount[c] == 2) {
        if (deltas[0] < slowSpeedThreshold
            && deltas[0] > -slowSpeedThreshold
            && deltas[1] < slowSpeedThreshold
            && deltas[1] > -slowSpeedThreshold) {
          deltas[1] = 0;
          deltas[0] = 0;
          ++slowmovers;
        }
      } else {
        if (deltas[0] < slowMoveThreshold
            && deltas[0] > -slowMoveThreshold
            && deltas[1] < slowMoveThreshold
            && deltas[1] > -slowMoveThreshold) {
          deltas[1] = 0;
          deltas[0] = 0;
        }
      }
    }
  }

  /**
   * Visits every ordered pair, so cost grows with the square of the rep count. Example:
   * thoughtHeight 12 gives (12 - 3.5) * 3 = 25.5, so antiGravityForce = 650.25 and minDistance =
   * 24.
   */
  private void applyLinkForces(BrainContext context,
                               int thoughtHeight,
                               double[] fx,
                               double[] fy,
                               boolean applyDirection,
                               ThoughtRep[] rep,
                               int size) {

    // for dynamic positioning
    currentRowSpacing = 0;
    currentColSpacing = 0;

    // Prep the anti-gravity forces
    double agCalc = (thoughtHeight - 3.5) * gravity;
    antiGravityForce = agCalc * agCalc * antiGravityScale;

    // minimum distance.
    minDistance = thoughtHeight * separationFactor;

    // Counts of satellites already placed around each thought.
    int[] nChildsDrawn = new int[size];
    int[] nRowChildsDrawn = new int[size];
    int[] nParentsDrawn = new int[size];
    int[] nJumpsDrawn = new int[size];
    for (int c = 0; c < size; ++c) {
      nChildsDrawn[c] = 0;
      nRowChildsDrawn[c] = 0;
      nParentsDrawn[c] = 0;
      nJumpsDrawn[c] = 0;
    }
    for (int c = 0; c < size; ++c) {
      ThoughtRep cRep = rep[c];

      // Loop through the thoughts, computing the forces between them.
      for (int o = 0; o < size; ++o) {
        // Satellites of the same target skip each other entirely, with no push and no pull. Their
        // relative places come only from the grid offsets.
        if (o == c // Same Rep
            || (linkCount[c] == 2 // Both are satellites with the
                                  // same link target
            && linkCount[o] == 2 && singleLinkTarget[c] == singleLinkTarget[o])) continue;

        ThoughtRep oRep = rep[o];

        // Use idealY and idealX as temporary variables
        double idealX = cRep.centerX;
        double idealY = cRep.centerY;

        // Compute the delta to the other.
        double deltaX = idealX - oRep.centerX;
        double deltaY = idealY - oRep.centerY;

        boolean doAntiGravity = true;
        if (singleLinkTarget[c] == -1) {
          int target = singleLinkTarget[o];
        }

        // Apply anti-gravity only once per pair.
        if (c > o) {
          doAntiGravity = false;
        }
        if (doAntiGravity) {
          applyAntiGravity(thoughtHeight,
                           fx,
                           fy,
                           rep,
                           deltaX,
                           deltaY,
                           c,
                           cRep,
                           o,
                           oRep);
        }

        // Compute the gravitational force proportional to the distance between links.
        int linkType = relationMatrix[c * size + o];

        if (linkType != 0) {
          applyLinkForce(context,
                         fx,
                         fy,
                         applyDirection,
                         deltaX,
                         deltaY,
                         linkType,
                         idealX,
                         idealY,
                         nChildsDrawn,
                         nParentsDrawn,
                         nJumpsDrawn,
                         c,
                         cRep,
                         o,
                         oRep);
        }
      }
    }

  }

  /**
   * idealX and idealY start at cRep's center and are moved to where oRep should sit. The incoming
   * deltaX and deltaY are replaced at the end by the gap from oRep to that point. oRep is pulled
   * toward it and cRep gets the opposite share, each scaled down by its own linkCount.
   */
  private void applyLinkForce(BrainContext context,
                              double[] fx,
                              double[] fy,
                              boolean applyDirection,
                              double deltaX,
                              double deltaY,
                              int linkType,
                              double idealX,
                              double idealY,
                              int[] nChildsDrawn,
                              int[] nParentsDrawn,
                              int[] nJumpsDrawn,
                              int c,
                              ThoughtRep cRep,
                              int o,
                              ThoughtRep oRep) {
    if (applyDirection) {
      // relationMatrix[c][o] == 1 means o is a child of c, so the ideal point is below c. The
      // integer sum is halved before the cast: radii 50 and 45 give 47.
      if (linkType == LINK_CHILD) {
        // Add the sizes of the two thoughts to get the idealY distance apart.
        idealY += (double) ((childRadius[c] + parentRadius[o]) / 2);

        int row = 0;
        double column = 0;
        // c is not a satellite, so o, if a satellite, takes the next grid slot around c. Example
        // with 5 child satellites: the grid is 2 columns by 3 rows. Slot 3 gives column 3 / 3 = 1
        // and row 0, shifted to 1 - 1 + 0.5 = 0.5 columns right of c. Slots 0..2 sit at -0.5.
        if (useGravityLayout && linkCount[c] != 2) {
          Dimension d = computeGridSize(childSatelliteCount[c], (short) LINK_CHILD);
          // c satellite
          if (linkCount[o] == 2) { // calc w and h for this
            column = nChildsDrawn[c] / d.height;
            row = nChildsDrawn[c] % d.height;
            column -= (((double) d.width) / 2);
            column += 0.5; // put left side in middle
            nChildsDrawn[c]++;
          } else {
            row = 0;
            column = 0;
          }
          // get current maxrow and col
          currentRowSpacing = maxLinkHeight[(c * 3) + LINK_CHILD - 1];
          currentColSpacing = maxLinkWidth[(c * 3) + LINK_CHILD - 1];

          idealY += row * currentRowSpacing;
          idealX += column * currentColSpacing;
        } else if (useGravityLayout && linkCount[o] != 2) {
          Dimension d = computeGridSize(parentSatelliteCount[o], (short) LINK_CHILD);

          // o satellite
          if (linkCount[c] == 2) { // calc w and h for this
            column = nParentsDrawn[o] / d.height;
            row = nParentsDrawn[o] % d.height;
            column -= (((double) d.width) / 2);
            column += 0.5;// put left side in middle
            nParentsDrawn[o]++;
          } else {
            // graphics logic error this shouldn't happen
            System.err.println("  ****** GravityPlexConfiguration: "
                + "****** Logic error in gravity layout!!");

          }
          // get current maxrow and col
          currentRowSpacing = maxLinkHeight[(o * 3) + LINK_PARENT - 1];
          currentColSpacing = maxLinkWidth[(o * 3) + LINK_PARENT - 1];
          idealY += row * currentRowSpacing;
          // handle parents x
          idealX -= column * currentColSpacing;
        }

      } else if (linkType == LINK_PARENT) {
        // Parent links keep the computed positions.

      } else {
        // must be jump
        if (c < o) {
          int column = 0;
          double row = 0;
          // True when c has fewer jumps than o, or the same number and o is not left of c. o's
          // ideal point then lies to the right of c, and c gets the plain jump marker.
          if (jumpCount[c] <= jumpCount[o]
              && (jumpCount[c] != jumpCount[o] || !(oRep.centerX < cRep.centerX))) {
            // Set the shape for the jump markers on the nodes - one
            // always left, other always right
            cRep.setShapeType(LINK_JUMP);
            oRep.setShapeType(LINK_JUMP + LINK_OTHER);
            currentRowSpacing = maxLinkHeight[(o * 3) + LINK_JUMP - 1];
            currentColSpacing = maxLinkWidth[(o * 3) + LINK_JUMP - 1];

            if (useGravityLayout && linkCount[o] != 2) {

              Dimension d = computeGridSize(jumpSatelliteCount[o], (short) LINK_JUMP);
              if (linkCount[c] == 2) {
                column = nJumpsDrawn[o] / d.height;
                row = nJumpsDrawn[o] % d.height;
                // The half-row shift centers the column on the link.
                row += 0.5;
                nJumpsDrawn[o]++;
                idealX += d.width * currentColSpacing;
              } else {
                row = 0;
                column = 0;
              }
              // recalc with link col always one
              idealY -= (d.height / 2.0) * currentRowSpacing;
            }
            idealX += ((jumpRadius[c] + jumpRadius[o]) / 2);
            idealY -= row * currentRowSpacing;
            idealX -= column * currentColSpacing;
          } else { // Set the shape for the jump markers on the nodes - one
            // always left, other always right
            cRep.setShapeType(LINK_JUMP + LINK_OTHER);
            oRep.setShapeType(LINK_JUMP);
            currentRowSpacing = maxLinkHeight[(c * 3) + LINK_JUMP - 1];
            currentColSpacing = maxLinkWidth[(c * 3) + LINK_JUMP - 1];

            if (useGravityLayout && linkCount[c] != 2) {
              Dimension d = computeGridSize(jumpSatelliteCount[c], (short) LINK_JUMP);

              if (linkCount[o] == 2) {
                column = nJumpsDrawn[c] / d.height;
                row = nJumpsDrawn[c] % d.height;
                row += 0.5;
                nJumpsDrawn[c]++;
                idealX -= d.width * currentColSpacing;
              } else {
                row = 0;
                column = 0;
              }
              // recalc with link col always one
              idealY -= (d.height / 2.0) * currentRowSpacing;
            }
            idealX -= ((jumpRadius[c] + jumpRadius[o]) / 2);
            idealY += row * currentRowSpacing;
            idealX += column * currentColSpacing;
          }
        }
      }
    }
    deltaX = idealX - oRep.centerX;
    deltaY = idealY - oRep.centerY;

    // Compute the gravitational force proportional to the distance
    // between links.
    double force = -gravityStrength;

    // Boost the gravitational force if this is an active linkage.
    if (context.mouseOverRep != null
        && context.mouseOverRep.getRepresentation().equals(oRep.getRepresentation())) {
      force *= activeBoost;
    }
    // Links from a satellite pull 1.5 times as hard. Links between two non-satellites pull half as
    // hard.
    if (linkCount[c] == 2 && useGravityLayout) {
      force *= childBoost;
    } else if (linkCount[o] != 2 && useGravityLayout) {
      force *= parentBoost;
    }
    // Apply the forces to the two.
    double cForce = (force / linkCount[c]);
    fx[c] += cForce * deltaX;
    fy[c] += cForce * deltaY;

    force = (-gravityStrength);

    // Boost the gravitational force if this is an active linkage.
    if (context.mouseOverRep != null
        && context.mouseOverRep.getRepresentation().equals(cRep.getRepresentation())) {
      force *= activeBoost;
    }

    if (linkCount[o] == 2 && useGravityLayout) {
      force *= childBoost;
    } else if (linkCount[c] != 2 && useGravityLayout) {
      force *= parentBoost;
    }
    // Apply the forces to the two.
    double oForce = (force / linkCount[o]);
    fx[o] -= oForce * deltaX;
    fy[o] -= oForce * deltaY;
  }

  /**
   * Prints the grid shape computeGridSize picks for 1 to 40 satellites, both child and jump.
   */
  public static void main(String[] args) {
    for (int i = 1; i < 41; i++) {
      System.out.println(i + ": " + computeGridSize(i, (short) LINK_CHILD));
      System.out.println(i + "-J: " + computeGridSize(i, (short) LINK_JUMP));
    }

  }

  /**
   * Computes the number of grid rows and columns needed to layout satellites around a thought
   * 
   * @param numThoughts
   * @param linkType
   * @return Dimension with width=columns and height=rows
   */
  private static Dimension computeGridSize(int numThoughts, short linkType) {
    // special case
    if (numThoughts <= 2) {
      if (linkType != LINK_JUMP) {
        return new Dimension(numThoughts, 1);
      } else {
        return new Dimension(1, numThoughts);
      }
    }

    // use 1.3 for taller column instead of square
    double verticalTendancy = 1.3;
    if (linkType == LINK_JUMP) {
      verticalTendancy = 1.4;
    }

    int columnCount = (int) ((Math.sqrt(numThoughts) / verticalTendancy) + 0.5);
    if (columnCount < 2 && linkType != LINK_JUMP) {
      columnCount = 2;
    }

    int rowCount = numThoughts / columnCount;
    if ((numThoughts % columnCount) != 0) {
      rowCount++;
    }

    return new Dimension(columnCount, rowCount);
  }

  /**
   * Pushes two thoughts apart.
   */
  private void applyAntiGravity(int thoughtHeight,
                                double[] fx,
                                double[] fy,
                                ThoughtRep[] rep,
                                double deltaX,
                                double deltaY,
                                int c,
                                ThoughtRep cRep,
                                int o,
                                ThoughtRep oRep) {

    boolean ignoreThoughtSize = false;

    // Reduce the X distance by the thought widths.
    int widthMod = ((int) ((((oRep.getWidth() + cRep.getWidth()) * thoughtScale)
        * inverseThoughtScale) + 0.5) / 2)
        + ((int) (widthPad * thoughtHeight));
    if (ignoreThoughtSize) widthMod = 0;

    double tempDeltaX = deltaX;
    if (tempDeltaX > 0) {
      tempDeltaX = tempDeltaX - widthMod;
      if (tempDeltaX < 0) tempDeltaX = 0;
    } else {
      tempDeltaX = tempDeltaX + widthMod;
      if (tempDeltaX > 0) tempDeltaX = 0;
    }
    // Reduce the Y distance by the thought heights.
    int heightMod = 0;

    // Heights drop each rep's lineHeight before scaling. Heights 30 and 30 with lineHeight 15 give
    // (60 - 30) * 0.6 = 18, halved to 9.
    if (!ignoreThoughtSize) heightMod = ((int) (((((oRep.getHeight() + cRep.getHeight()) - cRep.lineHeight) - oRep.lineHeight) * thoughtScale) + 0.5) / 2)
        + ((int) (heightPad * thoughtHeight));
    double tempDeltaY = deltaY;
    if (tempDeltaY > 0) {
      tempDeltaY = tempDeltaY - heightMod;
      if (tempDeltaY < 0) tempDeltaY = 0;
    } else {
      tempDeltaY = tempDeltaY + heightMod;
      if (tempDeltaY > 0) tempDeltaY = 0;
    }

    // Gaps are scaled by 8 before squaring and floored at 0.25, so overlapping boxes get the
    // largest push. That push is still capped by maxAntiGravPush.
    double distSquared = (tempDeltaX * distanceMultiplier * tempDeltaX * distanceMultiplier)
        + (tempDeltaY * distanceMultiplier * tempDeltaY * distanceMultiplier);
    distSquared = distSquared > minDistSquared ? distSquared
        : minDistSquared;
    // Apply the anti-gravity forces against oRep..
    double force = antiGravityForce / distSquared;
    double maxAntiGravPush = GravityLayout.maxAntiGravPush;

    // Get the movement and force.
    double[] deltas = rep[c].getTargetData();
    // Limit the push for fast moving thoughts
    double speedSquared = (deltas[0] * deltas[0]) + (deltas[1] * deltas[1]);
    // The cap shrinks for fast movers. Speed squared 0.4 gives 0.4 * 15 = 6, so the cap is 0.2 / 6
    // = 0.033. Only c's speed is used, though the force hits both reps.
    if (speedSquared > speedSquaredThreshold) {
      speedSquared *= speedBoost;
      maxAntiGravPush /= speedSquared;
    }
    // Limit the anti-gravitational force.
    force = force > maxAntiGravPush ? maxAntiGravPush
        : force;

    // Coincident reps get a horizontal direction so the doubling loop ends and they separate.
    if (deltaX == 0 && deltaY == 0) {
      deltaX = 2;
    }

    // Must be less than min distance in both X AND Y to apply again
    while (Math.abs(deltaX) < minDistance && Math.abs(deltaY) < minDistance) {
      deltaX *= 2;
      deltaY *= 2;
    }

    // Apply the forces to the two.
    double cForce = force / linkCount[c];
    fx[c] += cForce * deltaX;
    fy[c] += cForce * deltaY;

    double oForce = force / linkCount[o];
    fx[o] -= oForce * deltaX;
    fy[o] -= oForce * deltaY;

  }

  /** Arrests the motion now, as when the layout comes to rest: every rep's speed is set to 0. */
  public void stopAnimation() {
    for (int c = 0; c < thoughtReps.getProperties(); ++c) {
      double[] deltas = thoughtReps.getRepAtUnchecked(c).getTargetData();
      deltas[1] = 0;
      deltas[0] = 0;
    }
  }

  protected void finishAnimation(BrainContext context) {
    // Removed reps go first. rebuildLinks follows, and computeNodeSizes then rebuilds every
    // per-rep array at the new count.
    Vector removeList = collectRemovedReps();

    if (removeList.size() > 0) {
      for (int i = 0; i < thoughtReps.getProperties(); i++) {

        ThoughtId thtId = thoughtReps.getRepAtUnchecked(i).getRepresentation();
        if (removeList.contains(thtId)) {
          // compress the array
          for (int n = i; (n + 1) < thoughtReps.getProperties(); n++) {

            childRadius[n] = childRadius[n + 1];
            parentRadius[n] = parentRadius[n + 1];
            jumpRadius[n] = jumpRadius[n + 1];
            childCount[n] = childCount[n + 1];
            parentCount[n] = parentCount[n + 1];
            jumpCount[n] = jumpCount[n + 1];
            childSatelliteCount[n] = childSatelliteCount[n + 1];
            parentSatelliteCount[n] = parentSatelliteCount[n + 1];
            jumpSatelliteCount[n] = jumpSatelliteCount[n + 1];
            linkCount[n] = linkCount[n + 1];
            singleLinkTarget[n] = singleLinkTarget[n + 1];
          }
        }
      }
    }
    // Do the actual collection and removal
    removeReps(removeList);

    // Rebuild our link lists when we finish.
    rebuildLinks(context);

    // Mark animation as done.
    animationStep = 0;
    // Rebuild all the data.
    computeNodeSizes(context);
  }

  /**
   * Initialize any type-specific data
   */
  public void copyFrom(PlexConfiguration src,
                       boolean makeNewReps,
                       BrainContext context,
                       boolean skipReps) {
    // The super call always receives false for skipReps, whatever was passed in.
    super.copyFrom(src, makeNewReps, context, false);

    GravityLayout gSrc = null;

    // A source of another layout type leaves layoutValid false, so the next step rebuilds the
    // arrays.
    try {
      gSrc = (GravityLayout) src;
    } catch (Exception e) {
      layoutValid = false;
      return;
    }

    layoutValid = gSrc.layoutValid;

    // If we're still valid, copy over the old info.
    if (layoutValid) {
      int size = thoughtReps.getProperties();
      this.childRadius = new int[size];
      this.parentRadius = new int[size];
      this.jumpRadius = new int[size];
      this.childCount = new int[size];
      this.parentCount = new int[size];
      this.jumpCount = new int[size];
      this.childSatelliteCount = new int[size];
      this.parentSatelliteCount = new int[size];
      this.jumpSatelliteCount = new int[size];
      this.linkCount = new int[size];
      this.singleLinkTarget = new int[size];
      this.relationMatrix = new byte[size * size];
      this.maxLinkWidth = new int[size * 3];
      this.maxLinkHeight = new int[size * 3];
      for (int i = 0; i < size; ++i) {
        this.childRadius[i] = gSrc.childRadius[i];
        this.parentRadius[i] = gSrc.parentRadius[i];
        this.jumpRadius[i] = gSrc.jumpRadius[i];
        this.childCount[i] = gSrc.childCount[i];
        this.parentCount[i] = gSrc.parentCount[i];
        this.jumpCount[i] = gSrc.jumpCount[i];
        this.childSatelliteCount[i] = gSrc.childSatelliteCount[i];
        this.parentSatelliteCount[i] = gSrc.parentSatelliteCount[i];
        this.jumpSatelliteCount[i] = gSrc.jumpSatelliteCount[i];
        this.linkCount[i] = gSrc.linkCount[i];
        this.singleLinkTarget[i] = gSrc.singleLinkTarget[i];
      }
      for (int i = 0; i < size * size; ++i) {
        this.relationMatrix[i] = gSrc.relationMatrix[i];
      }
      for (int i = 0; i < size * 3; ++i) {
        this.maxLinkWidth[i] = gSrc.maxLinkWidth[i];
        this.maxLinkHeight[i] = gSrc.maxLinkHeight[i];
      }
    }
  }

  /**
   * Increase gravity-related effects
   */
  public static void increaseGravity() {
    // Increase gravity by 20%
    gravity *= 1.2;
  }

  /**
   * Decrease gravity-related effects
   */
  public static void decreaseGravity() {
    // Decrease gravity by 20%
    gravity /= 1.2;
  }

  public static double getGravity() {
    return gravity;
  }

  public static void setGravity(double gravity) {
    GravityLayout.gravity = gravity;
  }

  /**
   * Transition to another config.
   */
  public synchronized void transitionTo(BrainContext context,
                                        PlexConfiguration dest,
                                        int totalFrames,
                                        boolean popActive) {
    // Reps are about to change, so the arrays must be rebuilt on the next step.
    super.transitionTo(context, dest, totalFrames, popActive);

    // Clear the layout valid flag.
    layoutValid = false;
  }

  public boolean hasThought(ThoughtId id) {
    // Clear our validity flag.
    layoutValid = false;

    return super.hasThought(id);
  }

  private Vector[] childRelates = null;

  private Vector[] parentRelates = null;

  private Vector[] jumpRelates = null;

  /**
   * Returns null when numGens < 1. A call with currentGen 0 allocates one list per generation for
   * this direction. Later generations are added by recursing with numGens 1 and currentGen n,
   * which appends into slot n. That relies on the slot-0 call having run first. Lists longer than
   * maxRelates are cut to 100. Ids already gathered are excluded, so each id lands in its first
   * generation only.
   */
  private Vector collectRelates(Thought src,
                                int numGens,
                                int currentGen,
                                Vector exclude,
                                int direction) {
    if (numGens < 1) return null;

    ThoughtId srcID = src.getId();
    Vector allGens = new Vector();
    Vector relates = null;
    switch (direction) {
      case LINK_CHILD:
        relates = src.getChildren();
        break;

      case LINK_PARENT:
        relates = src.getParents();
        break;

      case LINK_JUMP:
        relates = src.getJumps();
        break;
    }
    if (relates.size() > this.maxRelates) relates.setSize(this.maxRelates);
    if (exclude != null) relates.removeAll(exclude);

    allGens.addAll(relates);
    if (currentGen == 0) {
      Vector[] use = null;
      switch (direction) {
        case LINK_CHILD:
          use = childRelates = new Vector[numGens];
          break;

        case LINK_PARENT:
          use = parentRelates = new Vector[numGens];
          break;

        case LINK_JUMP:
          use = jumpRelates = new Vector[numGens];
          break;
      }

      for (int gen = 0; gen < numGens; gen++) {
        use[gen] = new Vector();
      }
    }
    switch (direction) {
      case LINK_CHILD:
        childRelates[currentGen].addAll(relates);
        break;

      case LINK_PARENT:
        parentRelates[currentGen].addAll(relates);
        break;

      case LINK_JUMP:
        jumpRelates[currentGen].addAll(relates);
        break;
    }

    if (numGens == 1) {
      return (Vector) allGens.clone();
    } else {
      Vector nextGen = new Vector();
      Vector lastGen = (Vector) allGens.clone();
      for (int n = 1; n < numGens; n++) { // start at 1 as currentGen is done here
        int numRelates = lastGen.size();
        for (int thtNum = 0; thtNum < numRelates; thtNum++) {
          ThoughtId thtID = (ThoughtId) lastGen.elementAt(thtNum);
          src = brain.getThought(thtID);
          Vector currentRelates = collectRelates(src,
                                                 1,
                                                 n,
                                                 allGens,
                                                 direction); // recurse for each gen
          nextGen.addAll(currentRelates);
          allGens.addAll(currentRelates);
        }
        lastGen = nextGen;
        nextGen = new Vector();
      }
      allGens.remove(srcID); // remove the source itself
      return (Vector) allGens.clone();
    }
  }

  /**
   * Like collectRelates, but over children, parents and jumps together, with no per-generation
   * lists. Ids whose thought is missing are skipped. The result accumulates every generation, so
   * the 3-generation set also holds the 2-generation ids.
   */
  private Vector collectNeighbors(Thought tht, int numGens, int currentGen) {
    if (numGens < 1 || tht == null) return null;

    ThoughtId activeID = tht.getId();
    Vector allGens = new Vector();
    Vector children = tht.getChildren();

    if (children.size() > this.maxRelates) children.setSize(this.maxRelates);
    Vector parents = tht.getParents();

    if (parents.size() > this.maxRelates) parents.setSize(this.maxRelates);
    Vector jumps = tht.getJumps();

    if (jumps.size() > this.maxRelates) jumps.setSize(this.maxRelates);
    allGens.addAll(children);
    allGens.addAll(parents);
    allGens.addAll(jumps);

    if (numGens == 1) {
      return allGens;
    } else {
      Vector nextGen = new Vector();
      Vector lastGen = (Vector) allGens.clone();
      for (int n = 1; n < numGens; n++) { // start at 1 as currentGen is done here
        int numRelates = lastGen.size();
        for (int thtNum = 0; thtNum < numRelates; thtNum++) {
          ThoughtId thtID = (ThoughtId) lastGen.elementAt(thtNum);
          tht = brain.getThought(thtID);
          if (tht == null) {
            continue;
          }
          Vector currentRelates = collectNeighbors(tht, 1, n); // recurse for each gen
          currentRelates.removeAll(allGens);
          nextGen.addAll(currentRelates);
          allGens.addAll(currentRelates);
        }
        lastGen = nextGen;
        nextGen = new Vector();
      }
      allGens.remove(activeID); // remove the starting thought itself

      return allGens;
    }
  }

  private Thought activeThought2 = null;

  /** The view transform: the current offset and scale, the ones an animation moves to, and the ones it started from. */
  protected double offsetX, offsetY, scaleX = 1, scaleY = 1, targetOffsetX, targetOffsetY, targetScaleX = 1,
      targetScaleY = 1, startOffsetX, startOffsetY, startScaleX = 1, startScaleY = 1;

  /**
   * Puts the view transform back to identity: no offset, scale 1.
   */
  protected void resetState() {
    offsetX = 0;
    offsetY = 0;
    scaleX = 1;
    scaleY = 1;
    targetOffsetX = 0;
    targetOffsetY = 0;
    targetScaleX = 1;
    targetScaleY = 1;
    startOffsetX = 0;
    startOffsetY = 0;
    startScaleX = 1;
    startScaleY = 1;
  }

  int thoughtWidth = 0;

  private long startTime;

  protected void layoutThoughts(BrainContext context,
                                Thought active,
                                int cenX,
                                int cenY,
                                int x,
                                int y,
                                int width,
                                int height,
                                int rowHeight,
                                int fontHeight,
                                int startDrawable,
                                int method,
                                ZoneConfigMap zoneConfigMap,
                                int activePrevRelType,
                                boolean activate,
                                int numGenerations) {
    try {
      // Thought width is fixed on the first call or for method 0: a 1000 px viewport gives 200.
      // Camera centering is re-enabled at the same time.
      if (method == 0 || thoughtWidth == 0) {

        canMove = true;
        thoughtWidth = (int) (width * widthScale);
      }

      // method ends up 0 or 16 and is OR'ed into the rep type below, giving 7 or 23.
      if (method != 16) {
        method = 0;
      }

      // With option 33 off, startDrawable becomes the rep count. The removal pass then runs only
      // for onlySelection or when there are no reps yet.
      if (!context.getBoolean(33)) {
        startDrawable = thoughtReps.getProperties();
      }

      // Find the active.
      Thought realActive = brain.getThought(activeId);

      // Reps are about to be added or removed, so the next stepLayout recomputes every per-rep
      // array.
      layoutValid = false;

      // Handle the zones.
      layoutZones(cenX, cenY, x, y, width, height, rowHeight, context, false, false);

      // Compute our geometry.
      layoutZoneRects(cenX, cenY, x, y, width, height, rowHeight, context);

      // use full neighbor collection
      Vector idVector = null;
      Vector twoGensIdVector = null;
      Vector threeGensIdVector = null;

      boolean allDirections = this.allDirections;
      boolean onlySelection = this.onlySelection;
      if (onlySelection) {
        idVector = new Vector();
        Vector selection = context.getSelectedThoughts();
        if (selection != null) {
          for (Enumeration enum1 = selection.elements(); enum1.hasMoreElements();) {
            Thought tht = (Thought) enum1.nextElement();
            idVector.add(tht.getId());
          }
        }
        idVector.remove(active.getId());
      } else if (allDirections) {
        idVector = collectNeighbors(active, numGenerations, 0);
      } else // allRelations=false
      {
        idVector = collectRelates(active, numGenerations, 0, null, LINK_CHILD); // no exclude vector
        idVector
            .addAll(collectRelates(active, numGenerations, 0, idVector, LINK_PARENT)); // exclude children
        idVector.addAll(collectRelates(active,
                                       numGenerations,
                                       0,
                                       idVector,
                                       LINK_JUMP)); // exclude parents and children
      }

      // The size tiers always come from the brain's active thought, while idVector comes from the
      // active argument.
      twoGensIdVector = collectNeighbors(realActive, 2, 0);
      threeGensIdVector = collectNeighbors(realActive, 3, 0);

      // Make sure active is first
      idVector.insertElementAt(active.getId(), 0);

      int curDrawable = startDrawable;
      int thtHeight = fontHeight;

      // A fixed seed makes the starting positions repeat for the same inputs.
      Random random = new Random();
      random.setSeed(1); // set to one so same random numbers every layout

      // sync on thoughtReps to ensure no foul-ups adding the thought reps.
      synchronized (thoughtReps) {
        {
          int thtNum = 0;
          ThoughtId thtID = null;
          ThoughtRep rep = null;
          Thought tht = null;

          // Shrink the text field size on later levels.
          int thtWidth = thoughtWidth;
          int distantThtHeight = thtHeight;
          int distantDistantThtHeight = thtHeight;
          int distantDistantDistantThtHeight = thtHeight;
          // Option 30 shrinks farther generations. A font height of 20 gives 18, 16 and 13.
          if (context.getBoolean(30)) {
            distantThtHeight = (int) ((thtHeight * distanceScale1) + 0.5);
            distantDistantThtHeight = (int) ((thtHeight * distanceScale2) + 0.5);
            distantDistantDistantThtHeight = (int) ((thtHeight * distanceScale3) + 0.5);
          }

          int thtType = 7;
          thtType |= method;
          getBounds();
          // Init the drawables that are already here.
          for (int repNum = 0; repNum < thoughtReps.getProperties(); repNum++) {
            rep = thoughtReps.getRepAtUnchecked(repNum);

            if (rep != null && rep.getRepresentation() != null) {
              int distance;
              int useThtHeight;

              // Checks run from nearest to farthest, because the 2-generation set also holds
              // direct relations and the 3-generation set holds the 2-generation ids.
              if (realActive.getId().toString().compareTo(rep.getRepresentation().toString()) == 0) {
                distance = 0;
                useThtHeight = thtHeight;
              } else if (realActive.getRelation(rep.getRepresentation()) != 0) {
                distance = 1;
                useThtHeight = thtHeight;
              } else if (twoGensIdVector.contains(rep.getRepresentation())) {
                distance = 2;
                useThtHeight = distantThtHeight;
              } else if (threeGensIdVector.contains(rep.getRepresentation())) {
                distance = 3;
                useThtHeight = distantDistantThtHeight;
              } else {
                distance = 4;
                useThtHeight = distantDistantDistantThtHeight;
              }

              // Get the thought by the ID.
              tht = brain.getThought(rep.getRepresentation());
              if (tht == null) {
                hasThought(rep.getRepresentation());
                repNum--;
              } else {
                // Initialize the rep with the thought details.
                rep.update(useThtHeight,
                           thtWidth,
                           distance,
                           active,
                           createThoughtRep(tht, context),
                           tht);

              }
            }
          }

          // missing starts as every rep. Each rep whose id is in idVector is taken out, leaving
          // the ones to drop.
          if (startDrawable == 0 && activate || onlySelection) {
            // Remove the reps whose thoughts are not in the id list.
            Vector missing = new Vector();
            missing.addAll(thoughtReps.getBaseTextWidth());

            for (int i = 0; i < idVector.size(); i++) {

              for (int m = 0; m < missing.size(); m++) {
                if (((ThoughtId) idVector.elementAt(i))
                    .equals(((ThoughtRep) missing.elementAt(m)).getRepresentation())) {
                  missing.removeElementAt(m);
                  break;
                }
              }
            }
            removeReps(missing);

            // The remaining reps are rebuilt at their current centers with fresh size tiers, so
            // the layout continues from where it was.
            RepList oldReps = thoughtReps;

            // Create a new clean rep list holding copies of the remaining reps at their old positions.
            thoughtReps = new RepList();

            ThoughtRep oRep;
            {
              int oSize = oldReps.getProperties();

              for (int r = 0; r < oSize; r++) {
                // Create the new thought representation.
                rep = new ThoughtRep();
                // Copy the old representation.
                oRep = oldReps.getRepAtUnchecked(r);
                int useHeight = 0;

                if ((realActive.getRelation(oRep.getRepresentation()) == 0) && (realActive.getId().toString().compareTo(oRep.getRepresentation()
                                                                                                                               .toString()) != 0)) {
                  // Existing thought
                  if (twoGensIdVector.contains(oRep.getRepresentation())) {
                    useHeight = distantThtHeight;
                  } else if (threeGensIdVector.contains(oRep.getRepresentation())) {
                    useHeight = distantDistantThtHeight;
                  } else {
                    useHeight = distantDistantDistantThtHeight;
                  }
                } else {
                  // Existing thought
                  useHeight = thtHeight;

                }

                // find distance to set size of rep
                int distance;
                if (realActive.getId().toString().equals(oRep.getRepresentation().toString())) {
                  distance = 0;
                } else if (realActive.getRelation(oRep.getRepresentation()) != 0) {
                  distance = 1;
                } else if (twoGensIdVector.contains(oRep.getRepresentation())) {
                  distance = 2;
                } else if (threeGensIdVector.contains(oRep.getRepresentation())) {
                  distance = 3;
                } else {
                  distance = 4;
                }
                rep.initialize(context,
                               oRep.getThought(),
                               (int) oRep.centerX,
                               (int) oRep.centerY,
                               thtType,
                               useHeight,
                               thtWidth,
                               distance,
                               this,
                               createThoughtRep(oRep.getThought(), context));
                addRep(rep);
              }
            }
          }

          // For the remaining thoughtReps in the vector.
          curDrawable = thoughtReps.getProperties();
          visibleThoughts.setSize(0);

          // Don't do anything if we are drawn out.
          if( width == 0 || height == 0 || active == null) { return; }

          // A new rep starts near the first existing rep it relates to. Relation 1 puts it up to 5
          // font heights above, 2 below, 3 up to 10 font heights left, and other values on that
          // rep's center. Unrelated reps go within 10 font heights of the center. fontHeight must
          // be positive, since Random.nextInt throws on a bound of zero.
          int numRelates = idVector.size();
          if (idVector != null) {

            for (thtNum = 0; thtNum < numRelates; thtNum++) {

              thtID = (ThoughtId) idVector.elementAt(thtNum);
              if (hasRepFor(thtID)) continue;

              // Get the thought representation.
              tht = brain.getThought(thtID);
              if (tht != null) {

                rep = new ThoughtRep();
                boolean related = false;
                for (int n = 0; n < thoughtReps.getProperties(); n++) {
                  ThoughtRep compRep = thoughtReps.getRepAtUnchecked(n);
                  int relation = tht.getRelation(compRep.getRepresentation());
                  if (relation != 0) {
                    related = true;
                    x = (int) compRep.centerX;
                    y = (int) compRep.centerY;
                    switch (relation) {
                      case 1:
                        y -= random.nextInt(fontHeight * 5);
                        break;

                      case 2:
                        y += random.nextInt(fontHeight * 5);
                        break;

                      case 3:
                        x -= random.nextInt(fontHeight * 10);
                        break;
                    }
                    break;
                  }
                }
                // If it is not related to any existing thoughtrep in the map, place it near the center
                if (!related) {

                  x = cenX + (random.nextInt(fontHeight * 20) - (fontHeight * 10));
                  y = cenY + (random.nextInt(fontHeight * 20) - (fontHeight * 10));
                }

                // Make sure not taken.
                while (isPositionTaken(x, y)) {
                  x += random.nextInt(100) - 50;
                  y += random.nextInt(100) - 50;
                }

                // New thought.
                int useHeight = 0;
                if (realActive.getRelation(tht.getId()) == 0
                    && realActive.getId() != tht.getId()) {
                  if (twoGensIdVector.contains(tht.getId())) {
                    useHeight = distantThtHeight;
                  } else if (threeGensIdVector.contains(tht.getId())) {
                    useHeight = distantDistantThtHeight;
                  } else {
                    useHeight = distantDistantDistantThtHeight;
                  }
                } else {
                  useHeight = thtHeight;

                }

                int distance;
                // find distance to set size of rep
                if (realActive.getId() == tht.getId()) {
                  distance = 0;

                } else if (realActive.getRelation(tht.getId()) != 0) {
                  distance = 1;

                } else if (twoGensIdVector.contains(tht.getId())) {
                  distance = 2;

                } else if (threeGensIdVector.contains(tht.getId())) {
                  distance = 3;

                } else {
                  distance = 4;

                }

                // Initialize the new rep with the thought details.
                rep.initialize(context,
                               tht,
                               x,
                               y,
                               thtType,
                               useHeight,
                               thtWidth,
                               distance,
                               this,
                               createThoughtRep(tht, context));
                addRep(rep);
                curDrawable++;
              }
            }
          }

          thoughtReps.getGatePoint(curDrawable);

          ThoughtRep mainRep = findThoughtRep(active.getId());
          if (mainRep != null) {
            mainRep.selected = true;
          }

          // Reset the state.
          resetState();
          getShapeType();

          // Get ready to store the info we need to animate later.
          scrollDataList.clear();

          // Update the activeId on the zone map.
          if (zoneConfigMap != null) {
            zoneConfigMap.setActiveId(active.getId());
          }

          getBounds();

          // Perform the necessary number of iterations of the layout process.
          long duration = 0;
          long startTime = System.currentTimeMillis();
          // Up to 250 steps or 15 ms, stopping early once a step's largest move is under 0.2. Time
          // is checked after each step, so at least one step runs.
          for (int g1 = 0; g1 < iterationsPerFrame; ++g1) {
            if (stepLayout(context, true) < stopMoveThreshold) {
              break;
            }
            duration = System.currentTimeMillis() - startTime;
            if (duration > frameDuration) {
              break;
            }
          }
          // Move toward the active.
          centerOnActive(context, false, false);

          // If we're doing cached scrolling, update the data.
          if (linkRepManager != null) {
            // Event 209 carries this layout and its scroll data, and is sent only when
            // linkRepManager is set.
            dataWriter.setEventType((short) 209);
            dataWriter.writeObject(this);
            dataWriter.writeList(scrollDataList);

            // Dispatch the update.
            linkRepManager.dispatch(dataWriter);
          }
        }
      }
      // Reached only when no reflective exception was thrown. On one, the rest of the layout and
      // this update are skipped.
      activeThought2 = active;
    } catch (InstantiationException e) {
    } catch (IllegalAccessException e) {
    } catch (ClassNotFoundException e) {
    }
  }

  /**
   * Fills the relation matrix from the current reps.
   */
  public void writeGateState() {

    // Compute relation matrix.
    int size = thoughtReps.getProperties();
    // Entry [c1][o] is c1's thought's relation to o's id, or 0 when c1 has no thought.
    // relationMatrix must already be sized for the current rep count.
    for (int c1 = 0; c1 < size; ++c1) {
      for (int o = 0; o < size; ++o) {
        ThoughtId id = thoughtReps.getRepAtUnchecked(o).getRepresentation();
        Thought thought = thoughtReps.getRepAtUnchecked(c1).getThought();
        byte relation = 0;
        if (thought != null) {
          relation = thought.getRelation(id);
        }
        relationMatrix[(c1 * size) + o] = relation;
      }
    }
  }

  /**
   * Compute maximum geometry for sets of Satellite siblings
   * 
   * @param context
   * @param rep
   */
  private void computeLinkSizes(BrainContext context, ThoughtRep[] rep) {
    // Get the height to use in computing distances.
    int thoughtHeight = (int) (context.getFontHeight() * thoughtScale + 0.5);
    int size = rep.length;

    // Init the child, parent and jump maximum sizes
    for (int i = 0; i < size * 3; ++i) {
      maxLinkWidth[i] = 0;
      maxLinkHeight[i] = 0;
    }

    // compute maximum geometry for sets of Satellite siblings
    for (int c = 0; c < size; c++) {
      for (int o = 0; o < size; o++) {
        int linkType = relationMatrix[(c * size) + o];
        if (linkType != 0 // when c and o are linked
            && linkCount[o] == 2) { // when o is Satellite
          int num = (c * 3) + linkType - 1;
          ThoughtRep oRep = rep[o];

          maxLinkWidth[num] = oRep.getWidth() > maxLinkWidth[num] ? oRep.getWidth()
              : maxLinkWidth[num];
          maxLinkHeight[num] = oRep.getHeight() > maxLinkHeight[num] ? oRep.getHeight()
              : maxLinkHeight[num];
        }
      }
    }
    // Apply the minimum separation
    for (int i = 0; i < size * 3; ++i) {
      maxLinkWidth[i] += (thoughtHeight * childSpacing);
      maxLinkHeight[i] += (thoughtHeight * rowSpacing);

      // apply the grid space multiple
      maxLinkWidth[i] *= widthMultiplier;
      maxLinkHeight[i] *= widthMultiplier;
    }

  }

  /**
   * Precompute the sizes of nodes, doing so roughly.
   * 
   * @param context
   */
  private void computeNodeSizes(BrainContext context) {
    // Get the height in pixels of a thought.
    int thoughtHeight = (int) (context.getFontHeight() * thoughtScale + 0.5);

    // The desired distance to children.
    int childDist = (int) (thoughtHeight * childDistFactor + 0.5);

    // The area of a thought.
    int thoughtArea = (int) (thoughtHeight * (thoughtHeight * areaFactor) + 0.5);

    int normArea = (int) (3.14 * childDist * childDist);

    int size = thoughtReps.getProperties();
    this.childRadius = new int[size];
    this.parentRadius = new int[size];
    this.jumpRadius = new int[size];
    this.childCount = new int[size];
    this.parentCount = new int[size];
    this.jumpCount = new int[size];
    this.childSatelliteCount = new int[size];
    this.parentSatelliteCount = new int[size];
    this.jumpSatelliteCount = new int[size];
    this.linkCount = new int[size];
    this.singleLinkTarget = new int[size];
    this.relationMatrix = new byte[size * size];
    this.maxLinkWidth = new int[size * 3];
    this.maxLinkHeight = new int[size * 3];

    writeGateState();

    for (int c1 = 0; c1 < size; ++c1) {
      linkCount[c1] = 1; // us
      for (int o = 0; o < size; ++o) {
        if (relationMatrix[c1 * size + o] != 0) {
          linkCount[c1] += 1; // links

          if (linkCount[c1] == 2) {
            singleLinkTarget[c1] = o; // the only link so far
          } else {
            singleLinkTarget[c1] = -1; // use -1 to indicate we have at least two
          }

        }
      }
    }
    // Only satellites add weight, so the spacing grows with satellite count alone. Counts include
    // every linked rep.
    for (int c1 = 0; c1 < size; ++c1) {
      // Add up all the children and compute their
      // weight.

      int jumpsWeight = 0;
      int parentsWeight = 0;
      int childrenWeight = 0;
      int nJumps = 0;
      int nParents = 0;
      int nChilds = 0;
      int nJumpSats = 0;
      int nParentSats = 0;
      int nChildSats = 0;
      for (int o = 0; o < size; ++o) {
        byte relation = relationMatrix[(c1 * size) + o];

        // weight is link count times factor
        int weight = (int) (linkCount[o] * weightFactor + 0.5);

        switch (relation) {
          case 1:
            nChilds++;
            if (linkCount[o] == 2) {
              childrenWeight += weight;
              nChildSats++;
            }
            break;
          case 2:
            nParents++;
            if (linkCount[o] == 2) {
              parentsWeight += weight;
              nParentSats++;
            }
            break;
          case 3:
            nJumps++;
            if (linkCount[o] == 2) {
              jumpsWeight += weight;
              nJumpSats++;
            }
            break;

          default:
            break;
        }
      }
      // Compute the total area and radius required to display the
      // children of this at the proper scale.
      int totalArea = normArea + (childrenWeight * thoughtArea);
      this.childRadius[c1] = (int) Math.sqrt(totalArea * 4.0 / 3.14);
      this.childCount[c1] = nChilds;
      this.childSatelliteCount[c1] = nChildSats;

      // Compute the total area and radius required to display the
      // parents of this at the proper scale.
      totalArea = normArea + (parentsWeight * thoughtArea);
      this.parentRadius[c1] = (int) Math.sqrt(totalArea * 4.0 / 3.14);
      this.parentCount[c1] = nParents;
      this.parentSatelliteCount[c1] = nParentSats;

      totalArea = normArea + (jumpsWeight * thoughtArea);
      this.jumpRadius[c1] = (int) Math.sqrt(totalArea * 4.0 / 3.14);
      this.jumpCount[c1] = nJumps;
      this.jumpSatelliteCount[c1] = nJumpSats;
    }

    // We're done.
    this.layoutValid = true;
  }

  /**
   * Determine whether the position is taken.
   * 
   * @param x
   * @param y
   * @return
   */
  private boolean isPositionTaken(int x, int y) {
    for (int n = 0; n < thoughtReps.getProperties(); n++) {
      ThoughtRep r = thoughtReps.getRepAtUnchecked(n);
      if (r.centerX == x && r.centerY == y) { return true; }
    }

    // Not taken.
    return false;
  }

  /**
   * Timing helpers: stopTimer prints and returns the ms since startTimer.
   */
  private void startTimer() {
    startTime = System.currentTimeMillis();
  }

  private long stopTimer() {
    long duration = System.currentTimeMillis() - startTime;
    System.out.println("Time:" + duration);
    return duration;

  }

  /**
   * Move the reps toward centering the active thought.
   */
  protected double centerOnActive(BrainContext context,
                                  boolean bNow,
                                  boolean override) {

    // Without override, option 34 must be on, and a drag stops smoothed moves until canMove is set
    // again. An active rep must exist, since it is dereferenced without a check.
    if (!override) {
      if (!context.getBoolean(34)) { return 0; }

      // Stop gross camera movements.
      if (!canMove && !bNow) { return 0; }
    }

    // Compute the center of the viewport.
    Rectangle r = context.getAreaBounds(1);

    int x = (int) r.getCenterX();
    int y = (int) r.getCenterY();

    // Grab the active.
    ThoughtRep rep = getActiveRep();
    Point p = new Point((int) rep.centerX, (int) rep.centerY);

    // Find the center.
    double deltaX = p.x - x;
    double deltaY = p.y - y;

    // If we're not supposed to jump to the destination, move only part of the way.
    if (!bNow) {
      // Scale the deltas down.
      deltaX /= smoothing;
      deltaY /= smoothing;

      while (Math.abs(deltaX) > smoothThreshold
          || Math.abs(deltaY) > smoothThreshold) {
        deltaX *= 0.9;
        deltaY *= 0.9;
      }
    }

    // Work on each ThoughtRep.
    for (int c1 = 0; c1 < thoughtReps.getProperties(); ++c1) {
      // Move the rep.
      ThoughtRep cRep = thoughtReps.getRepAtUnchecked(c1);
      cRep.translateExact(-deltaX, -deltaY, 0);
    }

    // Return the largest delta.
    return (Math.abs(deltaX) > Math.abs(deltaY) ? Math.abs(deltaX)
        : Math.abs(deltaY));
  }

  /**
   * Get the center point of the current thoughts
   */
  Point getCenterPoint2() {

    // Track mins and maxes.
    double minY = 0;
    double minX = 0;
    double maxY = 0;
    double maxX = 0;
    boolean set = false;

    // Work on each ThoughtRep.
    for (int c1 = 0; c1 < thoughtReps.getProperties(); ++c1) {
      // Grab the ThoughtRep.
      ThoughtRep cRep = thoughtReps.getRepAtUnchecked(c1);

      // Reps with shape bit 0x80 are left out. With no reps left the result is (0, 0).
      if ((cRep.shapeType & 0x80) != 0) continue;

      // Track the mins and maxes.
      if (!set) {
        maxX = minX = cRep.centerX;
        maxY = minY = cRep.centerY;
        set = true;
      }
      maxX = maxX > cRep.centerX ? maxX : cRep.centerX;
      maxY = maxY > cRep.centerY ? maxY : cRep.centerY;
      minX = minX < cRep.centerX ? minX : cRep.centerX;
      minY = minY < cRep.centerY ? minY : cRep.centerY;
    }

    // Compute the target.
    int cenX = (int) ((minX + maxX) / 2);
    int cenY = (int) ((minY + maxY) / 2);

    return new Point(cenX, cenY);
  }

  /**
   * Moves all reps by the constrained drag offset.
   * 
   * @param context
   * @param zoneMap
   * @param dx
   * @param dy
   * @return
   */
  public boolean acceptsDrop(BrainContext context,
                             ZoneConfigMap zoneMap,
                             int dx,
                             int dy) {
    // Every rep moves by the constrained offset, and automatic centering stays off until canMove
    // is set again.
    Point p = clampOffset(context, dx, dy);
    dx = p.x;
    dy = p.y;

    // Work on each ThoughtRep.
    for (int c1 = 0; c1 < thoughtReps.getProperties(); ++c1) {
      // Move the ThoughtRep.
      ThoughtRep cRep = thoughtReps.getRepAtUnchecked(c1);
      cRep.translateExact(dx, dy, 0);
    }

    // Stop automatic centering.
    canMove = false;

    return true;
  }

  /**
   * Move the camera rectangle to the active thought.
   */
  private void centerCamera() {

    ThoughtRep activeRep = getActiveRep();
    if (activeRep != null) {
      activeRect.move((int) activeRep.getX() - (activeRect.width / 2),
                    (int) activeRep.getY() - (activeRect.height / 2));
    }
  }

  /**
   * Compute the areas of population for a given thought
   */
  protected void layoutZones(int cenX,
                             int cenY,
                             int x,
                             int y,
                             int width,
                             int height,
                             int rowHeight,
                             BrainContext context,
                             boolean noChildren,
                             boolean noSiblings) {

    double vDist = 1.65;
    // The camera square spans 1.65 row heights each side: rowHeight 24 gives camFactor 39 and a 78
    // px square. The other zone rects are parked off-screen with no size.
    int camFactor = (int) (rowHeight * vDist);

    parentRect.setBounds(-100, -100, 0, 0);
    childRect.setBounds(-100, -100, 0, 0);
    siblingRect.setBounds(-100, -100, 0, 0);
    jumpRect.setBounds(-100, -100, 0, 0);

    // setup camera rect around the center
    int camX = cenX - camFactor;
    int camY = cenY - camFactor;
    int camWidth = camFactor * 2;
    int camHeight = camFactor * 2;
    activeRect.setBounds(camX, camY, camWidth, camHeight);
    centerCamera();

    mainGateRect.setBounds(context.getAreaBounds(2).x,
                           context.getAreaBounds(2).y,
                           context.getAreaBounds(2).width,
                           context.getAreaBounds(2).height);
    auxGateRect.setBounds(context.getAreaBounds(3).x,
                          context.getAreaBounds(3).y,
                          context.getAreaBounds(3).width,
                          context.getAreaBounds(3).height);
  }

  /**
   * Force the thoughts to move into place to show the active thought.
   * 
   * @param context
   * @return true while still moving
   */
  public synchronized boolean animateStep(BrainContext context) {

    double maxSpeed = 0;
    double maxCenterSpeed = 0;
    try {

      // Perform the necessary number of iterations of the layout process.

      long startTime = System.currentTimeMillis();
      long duration = 0;
      // Stops at maxIterations, when a step moves less than minSpeed, or when elapsed time passes
      // maxDuration or reaches context value 6. The extra non-moving step then measures the speed
      // left.
      for (int n = 0; n < maxIterations; ++n) {
        duration = System.currentTimeMillis() - startTime;
        if (stepLayout(context, true) < minSpeed
            || duration > maxDuration
            || duration >= context.getInt(6)) break;
      }
      maxSpeed = stepLayout(context, false);

      // Move the reps toward the active thought.
      maxCenterSpeed = centerOnActive(context, false, false);

      // Center the camera on the active thought.
      centerCamera();

    }
    catch (Exception e) {
      // Failures are logged and swallowed so the parent's animateStep still runs.
      System.err.println("Ignoring problem while applying gravity: "
          + e.getMessage());
      e.printStackTrace();
    }

    // Call up to our parent class.
    super.animateStep(context);

    // Keep animating while anything still moves.
    boolean keepAnimating = maxSpeed > minSpeed || maxCenterSpeed > minCenterSpeed;
    return keepAnimating;
  }

  /**
   * Determine the angle of the line.
   * 
   * @param deltaX
   * @param deltaY
   * @return
   */
  private double computeAngle(double deltaX, double deltaY) {
    // Degrees in [0, 360), with y growing downward: (-1, 1) gives -45 + 180 = 135, and (1, -1)
    // gives 315. A zero deltaX gives 90 when deltaY > 0 and 270 otherwise, including (0, 0).
    double angle;
    if (deltaX != 0) {
      // Compute the angle.
      angle = Math.toDegrees(Math.atan(deltaY / deltaX));
      if (deltaX < 0) {
        angle += 180;
      }

      // Bring it in range.
      while (angle < 0) {
        angle += 360;
      }

      // Return the angle.
      return angle;
    }

    // Zero case.
    angle = deltaY > 0 ? 90 : 270;
    return angle;
  }

  public boolean getTargetData() {
    return true;
  }

  public boolean isSelectionEmpty() {
    return false;
  }

  public boolean getBaseTextHeight() {
    return false;
  }

  public boolean isExpandable() {
    return true;
  }

  public boolean isSplittable() {
    return false;
  }

  public boolean reset() {
    return false;
  }

  /**
   * Handles a click on one of the buttons of the hovered thought.
   * 
   * @param x
   * @param y
   * @param takeAction
   * @return true if a button is at the location
   */
  public boolean handleClick(int x, int y, boolean takeAction) {

    // With takeAction false this is only a hit test, which is how hitTest uses it. Event 173
    // expands and 174 collapses the hovered thought.
    if (expandButton != null && expandButton.contains(x, y)) {
      if (takeAction) {

        // Construct the event for the hovered thought
        BrainEvent event = new BrainEvent(linkRepManager);
        event.setEventType((short) 173);
        event.setThought(hoverRep.getThought());
        event.setFlagOne(true);
        event.setFlagTwo(true);
        linkRepManager.dispatch(event);
        hideButtons();
        suppressMouseOver(); // prevent mouse from being picked up at different location after click filling in screen
      }
      return true;
    }
    if (collapseButton != null && collapseButton.contains(x, y)) {
      if (takeAction) {

        // Construct the event for the hovered thought
        BrainEvent event = new BrainEvent(linkRepManager);
        event.setEventType((short) 174);
        event.setThought(hoverRep.getThought());
        event.setFlagOne(true);
        event.setFlagTwo(true);
        linkRepManager.dispatch(event);
        hideButtons();
        suppressMouseOver(); // prevent mouse from being picked up at different location after click filling in screen
      }
      return true;
    }
    if (pinButton != null && pinButton.contains(x, y)) {
      if (takeAction) {
        // Pinned reps stay frozen in applyForceDamping while ignorePinned is set.
        hoverRep.positioned = !hoverRep.positioned;
        if (hoverRep.positioned == false) {
          suppressMouseOver(); // prevent mouse from being picked up at different location after click filling in screen
        }
      }
      return true;
    }

    return false;
  }

  private void suppressMouseOver() {
    this.mouseIgnoreUntil = System.currentTimeMillis() + 1000;
  }

  /**
   * @param x
   * @param y
   * @param context
   * @return
   */
  public ThoughtRep hitTest(int x, int y, BrainContext context) {

    if (handleClick(x, y, false)) return hoverRep;
    return super.hitTest(x, y, context);
  }

  public boolean isPinnable(ThoughtId id) {
    ThoughtRep collapseRep = findThoughtRep(id);
    if (collapseRep == null) return false;

    // The active rep can never be pinned. This also decides whether the collapse button is shown.
    int repNum = this.indexOfRep(id);
    if (repNum == -1) return false;

    // Don't allow action on active
    int activeRepNum = indexOfRep(activeId);
    if (repNum == activeRepNum) {
      return false;
    }
    return true;
  }

  public boolean canExpand(ThoughtId id) {
    ThoughtRep expandRep = findThoughtRep(id);

    if (expandRep == null) return false;

    if (hasLinkedThought(id)) return true;

    Vector relations = getRelations(id);
    for (Iterator ite = relations.iterator(); ite.hasNext();) {
      ThoughtId rid = (ThoughtId) ite.next();
      if (hasLinkedThought(rid)) return true;
    }
    return false;
  }

  /**
   * Returns an empty list when the rep has no thought. The rep for id must exist.
   */
  private Vector getRelations(ThoughtId id) {
    Vector relations = new Vector();
    ThoughtRep rep = findThoughtRep(id);
    Thought tht = rep.getThought();
    if (tht != null) {
      relations = tht.getChildren();
      relations.addAll(tht.getParents());
      relations.addAll(tht.getJumps());
    }
    return relations;
  }

  private ArrayList getVisibleRelations(ThoughtId id) {
    ArrayList ret = new ArrayList();
    if (hasLinkedThought(id)) {
      ret.add(id);
      return ret;
    }
    Vector relations = getRelations(id);
    for (Iterator ite = relations.iterator(); ite.hasNext();) {

      ThoughtId rid = (ThoughtId) ite.next();
      if (hasLinkedThought(rid)) {
        ret.add(rid);
      }
    }
    return ret;
  }

  /**
   * paint
   */
  public synchronized void paint(Graphics g, BrainContext context) {

    super.paint(g, context);

    // Don't paint if there is a pinned representation.
    if (hasPinnedRep) return;

    // Nothing more if the layout data is invalid
    if (!this.layoutValid) return;

    // Get the mouse position.
    int x = context.getMouseX();
    int y = context.getMouseY();

    // Don't change highlight if mouse over buttons
    if (!isOverButton(x, y, context)) {
      // hoverRep is recomputed as the rep whose center is nearest the mouse, unless the mouse is
      // over a button or mouse-overs are suppressed. In those cases the previous one is kept.
      boolean ignoreMouseOvers = System.currentTimeMillis() < mouseIgnoreUntil;

      // Find the nearest.
      if (!ignoreMouseOvers) {
        double minDist = 0;
        this.hoverRep = null;

        for (int i = 0; i < thoughtReps.getProperties(); i++) {
          ThoughtRep rep = thoughtReps.getRepAtUnchecked(i);

          // Look at the distance.
          double dist = Math.sqrt(Math.pow((x - rep.getX()), 2)
              + Math.pow((y - rep.getY()), 2));
          if (dist < minDist || hoverRep == null) {
            hoverRep = rep;
            minDist = dist;
          }
        }
      }
    }
    // Draw Operation on moused ThoughtRep.
    if (hoverRep != null) {
      // Update our buttons to ensure they are current
      updateButtons(hoverRep);
      // Only draw buttons if we are over a button
      if (isOverButton(x, y, context)) {
        drawButton(g, context, expandButton, 1);
        drawButton(g, context, collapseButton, 2);
        int pinState = 0;
        if (hoverRep.positioned) pinState++;
        drawButton(g, context, pinButton, 3 + pinState);
      } else {
        hideButtons();
      }
    } else {
      hideButtons();
    }
  }

  /**
   * Draws the button.
   * 
   * @param context
   * @param rect
   * @param control
   */
  private void drawButton(Graphics graphics, BrainContext context, Rectangle rect, int control) {
    Graphics2D g = (Graphics2D) graphics;
    if (rect == null) return;
    int part = (int) (rect.width * 0.30 + 0.5);
    int half = (int) (rect.width * 0.50 + 0.5);

    // Pin buttons open downward.
    boolean up = true;
    if (control == 3 || control == 4) up = false;

    int end = 180;
    if (!up) end = -180;

    boolean highlight = rect.contains(context.getMouseX(), context.getMouseY());
    Composite originalComposite = g.getComposite();
    // The composite is restored before the opaque outline is drawn.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));

    // Fill the background.
    if (highlight)
      g.setColor(context.getColor(8));
    else
      g.setColor(context.getColor(18));

    g.fillArc(rect.x, rect.y, rect.width, rect.height, 0, end);
    // Fill the rectangle of 180 cap
    int top = rect.y + half;
    if (!up) top = rect.y;

    g.fillRect(rect.x, top, rect.width, half);

    g.setComposite(originalComposite);

    // Draw the opaque outline
    if (highlight)
      g.setColor(context.getColor(9));
    else
      g.setColor(context.getColor(20));

    g.drawArc(rect.x, rect.y, rect.width, rect.height, 0, end);
    // Draw the rectangle of 180 cap
    g.drawLine(rect.x, top, rect.x, top + half);
    g.drawLine(rect.x + rect.width, top + half, rect.x + rect.width, top);

    if (up)
      g.drawLine(rect.x, top + half, rect.x + rect.width, top + half);
    else
      g.drawLine(rect.x, top, rect.x + rect.width, top);

    // Draw the specific feature for this button
    g.setColor(context.getColor(19));

    switch (control) {
      case 1: // Cross
        g.drawLine(rect.x + half, rect.y + part, rect.x + half, rect.y + rect.height - part); // vert
        g.drawLine(rect.x + part, rect.y + half, rect.x + rect.width - part, rect.y + half); // horiz
        break;
      case 2: // Dash
        g.drawLine(rect.x + part, rect.y + half, rect.x + rect.width - part, rect.y + half);
        break;
      case 3: // Unpinned
        g.drawOval(rect.x + part, rect.y + part, rect.width - (part * 2), rect.height
            - (part * 2));
        break;
      case 4: // Pinned
        g.fillOval(rect.x + part, rect.y + part, (rect.width - (part * 2)) + 1, (rect.height
            - (part * 2) + 1));
        break;

    }
    // While highlighted, expand outlines the reps getVisibleRelations returns, and collapse
    // underlines the leaf reps it would remove.
    if (highlight) {
      if (control == 1) {

        g.setColor(context.getColor(12));
        ArrayList ids = getVisibleRelations(hoverRep.getRepresentation());
        for (Iterator i = ids.iterator(); i.hasNext();) {
          ThoughtId id = (ThoughtId) i.next();
          ThoughtRep rep = findThoughtRep(id);
          Rectangle r = rep.getBounds();
          r.grow(4, 4);
          g.drawRoundRect(r.x, r.y, r.width, r.height, r.height / 2, r.height / 2);

        }
      }
      if (control == 2) {
        g.setColor(context.getColor(2));
        ArrayList ids = getLeafIds(hoverRep.getRepresentation());
        for (Iterator i = ids.iterator(); i.hasNext();) {
          ThoughtId id = (ThoughtId) i.next();
          ThoughtRep rep = findThoughtRep(id);
          Rectangle r = rep.getBounds();
          r.y += r.height / 2; // under line
          r.height = 1;
          g.drawRect(r.x, r.y, r.width, r.height);

        }
        return;
      }
    }
  }

  private void updateButtons(ThoughtRep rep) {
    Rectangle repRect = rep.getBounds();
    // 70% of the rep height, rounded up to even: height 25 gives 17, then 18. Expand sits above
    // the rep from its horizontal middle, collapse to its right, and pin below, one size left.
    // When expanding is not possible, collapse moves into expand's place.
    int size = (repRect.height * 7) / 10;

    if (size % 2 != 0) size++;

    expandButton = new Rectangle(repRect);
    expandButton.x += (repRect.width / 2);
    expandButton.y -= size;
    expandButton.height = expandButton.width = size;
    if (isPinnable(rep.getRepresentation())) {
      collapseButton = new Rectangle(expandButton);
      collapseButton.x += size;
    } else {
      collapseButton = null;
    }
    pinButton = new Rectangle(expandButton);
    pinButton.x -= size;
    pinButton.y += size + repRect.height;

    if (!canExpand(rep.getRepresentation())) {
      expandButton = null;
      if (collapseButton != null) collapseButton.x -= size;
    }
  }

  private void hideButtons() {
    pinButton = null;
    collapseButton = null;
    expandButton = null;
    hoverRep = null;

  }

  /**
   * @param x
   * @param y
   * @return
   */
  private boolean isOverButton(int x, int y, BrainContext context) {
    if (expandButton != null) {
      if (expandButton.contains(x, y)) return true;
    }
    if (collapseButton != null) {
      if (collapseButton.contains(x, y)) return true;
    }
    if (pinButton != null) {
      if (pinButton.contains(x, y)) return true;
    }
    if (hoverRep != null && hoverRep.hitTest(x, y, context)) return true;

    return false;
  }

  /**
   * Removes every rep except the active one and rebuilds the layout data.
   */
  public boolean getHitRect(BrainContext context) {
    // Removal shifts later reps down, so the index is stepped back. Only the active rep survives.
    // It is then centered at once, with override, bypassing option 34 and canMove.
    for (int i = 0; i < thoughtReps.getProperties(); i++) {
      ThoughtRep rep = thoughtReps.getRepAtUnchecked(i);
      if (false == rep.getThought().getId().equals(activeId)) {
        removeRep(rep);
        i--;
      } else {
        rep.selected = false;
      }

    }
    // Rebuild our link lists when we finish.
    this.rebuildLinks(context);

    // Rebuild all the data.
    this.computeNodeSizes(context);

    canMove = true;

    // Start off centered on the active.
    this.centerOnActive(context, true, true);

    return true;
  }

  /**
   * Reload the view
   */
  public void reloadLayout(BrainContext context) {
    // Rebuild our link lists when we finish.
    this.rebuildLinks(context);

    // Rebuild all the data.
    this.computeNodeSizes(context);
  }

  /**
   * Collapses rather than reveals. A rep with no satellites is removed itself. Otherwise only its
   * satellites are removed. The active thought is never touched.
   */
  public boolean canReveal(BrainContext context, ThoughtId id) {
    ThoughtRep collapseRep = findThoughtRep(id);
    if (collapseRep == null) return false;
    if (id.equals(activeId)) return false;

    Vector satellites = getSatellites(id);
    if (satellites.size() == 0) {
      Vector linked = getLinkedReps(collapseRep.getRepresentation());

      for (int i = 0; i < linked.size(); i++) {
        ThoughtRep rep = (ThoughtRep) linked.elementAt(i);
        rep.selected = false;
      }
      removeRep(collapseRep);
    } else {
      collapseRep.selected = false;
      for (int i = 0; i < satellites.size(); i++) {
        removeRep((ThoughtRep) satellites.elementAt(i));
      }
    }

    // Rebuild our link lists when we finish.
    this.rebuildLinks(context);

    // Rebuild all the data.
    this.computeNodeSizes(context);

    return true;
  }

  /**
   * Satellites that have no satellites of their own, or the id itself when it has none.
   */
  private ArrayList getLeafIds(ThoughtId id) {
    ArrayList ret = new ArrayList();
    Vector satellites = getSatellites(id);
    if (satellites.size() == 0) {

      ret.add(id);
      return ret;
    } else {
      for (int i = 0; i < satellites.size(); i++) {
        ThoughtRep rep = (ThoughtRep) satellites.elementAt(i);
        if (getSatellites(rep.getRepresentation()).size() == 0)
          ret.add(rep.getRepresentation());
      }

      return ret;
    }
  }

  /**
   * Reads the rep's row of relationMatrix, so the id must be present and the arrays current.
   */
  private Vector getLinkedReps(ThoughtId id) {
    Vector ret = new Vector();
    int repIndex = indexOfRep(id);

    int size = thoughtReps.getProperties();
    // Find all linked
    for (int o = 0; o < size; ++o) {
      int linkType = relationMatrix[repIndex * size + o];

      if (linkType != 0) {
        ret.add(thoughtReps.getRepAtUnchecked(o));
      }
    }
    return ret;
  }

  private Vector getSatellites(ThoughtId id) {
    Vector ret = new Vector();
    int repIndex = indexOfRep(id);

    int size = thoughtReps.getProperties();
    // Find all linked
    for (int o = 0; o < size; ++o) {
      int linkType = relationMatrix[repIndex * size + o];

      if (linkType != 0 && linkCount[o] == 2) {
        ThoughtRep rep = thoughtReps.getRepAtUnchecked(o);
        // Skip the active thought
        if (!rep.getRepresentation().equals(activeId)) {
          ret.add(rep);
        }
      }
    }
    return ret;

  }

  /**
   * Lays out one generation around the target with method 16 and activate false. The drop is
   * accepted only if that added reps.
   */
  public boolean canDropOn(BrainContext context,
                           ThoughtId thoughtNum,
                           ZoneConfigMap zoneConfigMap,
                           int activePrevRelType) {
    ThoughtRep zt = findThoughtRep(thoughtNum);

    // Make sure the target is valid.
    if (zt == null) return false;

    zt.selected = true;
    this.pendingId = thoughtNum;

    // The new active position.
    int cenX = (int) zt.centerX;
    int cenY = (int) zt.centerY;

    Rectangle r = context.getAreaBounds(1);
    int fontHeight = context.getFontHeight();
    int rowHeight = (int) (fontHeight * 1.2);
    int startSize = thoughtReps.getProperties();
    layoutThoughts(context,
                   zt.getThought(),
                   cenX,
                   cenY,
                   r.x,
                   r.y,
                   r.width,
                   r.height,
                   rowHeight,
                   fontHeight,
                   thoughtReps.getProperties(),
                   16,
                   zoneConfigMap,
                   activePrevRelType,
                   false,
                   1);
    int endSize = thoughtReps.getProperties();

    // Not accepted if no thoughts were added.
    if (endSize == startSize) { return false; }

    // Accepted.
    return true;
  }

  public boolean isFaded() {
    return true;
  }

  public boolean resetName() {
    return false;
  }

}
