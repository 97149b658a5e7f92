/*
 * Keeps a linked list of placed EdgeNodes headed by root and decides how a new node conflicts with
 * them. findOverlap walks the list, treating boxes within 100 units of each other as overlapping.
 * Overlapping nodes with the same label on the same tile, or with approximately equal vectors, are
 * then compared by priority, distance and tile zoom. Nodes come from nodePool through obtainNode.
 * Their boxes are set by computeBounds, and isInRange tests them against radiusSquared around the
 * origin.
 */
package com;

public class SpatialIndex {
  public final NodePool nodePool = new NodePool();
  public final NodeList tempPool = new NodeList();
  public final HostView host;
  public final IndexConfig config;
  public final IndexStats stats;
  public EdgeNode root;
  public Integer leafCapacity = 2;
  public float radiusSquared;
  public int maxSize;

  public SpatialIndex(HostView host, IndexConfig cfg, IndexStats sts) {
    this.host = host;
    this.config = cfg;
    this.stats = sts;
  }

  public static final Feature getFeature(FeatureSource arg) {
    return (Feature) arg.get(FeatureKeys.FEATURE);
  }

  /**
   * Shifts delta by one world width (2 * halfWorld) when it falls outside ±halfWorld. With
   * halfWorld 100, 150 becomes -50; only one shift is applied, so 350 becomes 150.
   */
  public static float wrapDelta(float delta, int halfWorld) {
    if (delta > (float) halfWorld) {
      delta -= (float) (halfWorld * 2);
    } else if (delta < (float) (-halfWorld)) {
      delta += (float) (halfWorld * 2);
    }
    return delta;
  }

  /**
   * Returns 0 when the walk reaches the end of the list. It returns 1 when an overlapping match
   * has priority not above arg's, or sits on a solid tile, or has a zoom not above arg's with
   * distance not below arg's. It returns 2 when a same-label match has higher priority and
   * distance not below arg's. Other overlapping matches are passed to popNode, and the walk
   * continues.
   */
  public final byte findOverlap(EdgeNode arg) {
    EdgeNode node2 = root;
    byte result = 0;
    while (true) {
      if (node2 == null) {
        return 0;
      }

      float minAdjusted = arg.minY;
      float maxAdjusted = arg.maxY;

      boolean inOverlap;

      // Either node's y bounds may be stored reversed, so each branch uses the smaller value as
      // the low edge. Each edge is padded by 100: arg x 0..10 against a node at x 105..120 still
      // counts as overlapping in x.
      if (minAdjusted < maxAdjusted) {
        float nodeMinY = node2.minY;
        float nodeMaxY = node2.maxY;
        if (nodeMinY < nodeMaxY) {
          if (!(arg.minX - 100.0f < node2.maxX)
              || !(node2.minX < arg.maxX + 100.0f)
              || !(minAdjusted - 100.0f < nodeMaxY)
              || !(nodeMinY < maxAdjusted + 100.0f)) {
            inOverlap = false;
          } else {
            inOverlap = true;
          }
        } else {
          if (!(arg.minX - 100.0f < node2.maxX)
              || !(node2.minX < arg.maxX + 100.0f)
              || !(minAdjusted - 100.0f < nodeMinY)
              || !(nodeMaxY < maxAdjusted + 100.0f)) {
            inOverlap = false;
          } else {
            inOverlap = true;
          }
        }
      } else {
        float nodeMinYb = node2.minY;
        float nodeMaxYb = node2.maxY;
        if (nodeMinYb < nodeMaxYb) {
          if (!(arg.minX - 100.0f < node2.maxX)
              || !(node2.minX < arg.maxX + 100.0f)
              || !(maxAdjusted - 100.0f < nodeMaxYb)
              || !(nodeMinYb < minAdjusted + 100.0f)) {
            inOverlap = false;
          } else {
            inOverlap = true;
          }
        } else {
          if (!(arg.minX - 100.0f < node2.maxX)
              || !(node2.minX < arg.maxX + 100.0f)
              || !(maxAdjusted - 100.0f < nodeMinYb)
              || !(nodeMaxYb < minAdjusted + 100.0f)) {
            inOverlap = false;
          } else {
            inOverlap = true;
          }
        }
      }

      boolean labelsMatch = false;
      boolean vectorsMatch = false;

      if (inOverlap) {
        if (arg.tile == node2.tile) {
          // When labels are equal but distinct objects, arg takes the node's instance, so later
          // comparisons of the pair hit the reference check.
          if (arg.label != node2.label) {
            labelsMatch = arg.label.equals(node2.label);
            if (labelsMatch) {
              arg.label = node2.label;
            }
          } else {
            labelsMatch = true;
          }

          if (labelsMatch) {
            if (node2.priority <= arg.priority) {
              result = 1;
              break;
            }
            if (node2.distance < arg.distance) {
              node2 = popNode(node2);
              continue;
            }
            result = 2;
            break;
          }
        }

        Vector2 vecA = arg.vector;
        Vector2 vecB = node2.vector;
        // approxEquals is checked in both directions, so the match does not depend on which vector
        // is the receiver.
        if (vecA.approxEquals(vecB) && vecB.approxEquals(vecA)) {
          vectorsMatch = true;
        }

        if (vectorsMatch) {
          if (node2.priority <= arg.priority) {
            result = 1;
            break;
          }
          if (node2.tile.solid || node2.tile.zoom <= arg.tile.zoom && node2.distance >= arg.distance) {
            result = 1;
            break;
          }
          node2 = popNode(node2);
          continue;
        }

        node2 = (EdgeNode) node2.next;
        continue;
      }

      node2 = (EdgeNode) node2.next;
    }

    return result;
  }

  /**
   * Reuses the pool head when one is free and unlinks it first. Otherwise it creates a new node.
   * Only priority is reset, to Integer.MAX_VALUE; other fields keep their values from earlier use.
   */
  public final EdgeNode obtainNode() {
    LinkedNode target;

    if (nodePool.head == null) {
      target = nodePool.create();
    } else {
      target = nodePool.head;
      nodePool.head = (LinkedNode) target.next;
      target.next = null;
    }

    EdgeNode node = (EdgeNode) target;
    node.priority = Integer.MAX_VALUE;
    return node;
  }

  /**
   * Centres a box of the range's width and height on the node's centre. A 40×20 range around (100,
   * 50) gives x 80..120 and y 40..60.
   */
  public final void computeBounds(EdgeNode target, Rect2 range) {
    float addX = (range.right - range.left) / 2.0f;
    float addY = (range.bottom - range.top) / 2.0f;
    target.minX = target.centerX - addX;
    target.minY = target.centerY - addY;
    target.maxX = target.centerX + addX;
    target.maxY = target.centerY + addY;
  }

  /**
   * target.next is read before root is rebuilt through LinkedNode.prepend, so the caller's walk
   * resumes from the node that followed target before the list changed.
   */
  public final EdgeNode popNode(EdgeNode target) {
    EdgeNode saved = (EdgeNode) target.next;
    EdgeNode root2 = root;
    root = (EdgeNode) LinkedNode.prepend(root2, target);
    return saved;
  }

  /**
   * Only the centre and the min and max corners are tested, each by squared distance from the
   * origin strictly below radiusSquared. With radiusSquared 100, a centre at (6, 8) gives exactly
   * 100 and falls through to the corner checks.
   */
  public final boolean isInRange(EdgeNode target) {
    if ((target.centerX * target.centerX + target.centerY * target.centerY) < radiusSquared) {
      return true;
    } else if ((target.minX * target.minX + target.minY * target.minY) < radiusSquared) {
      return true;
    } else if ((target.maxX * target.maxX + target.maxY * target.maxY) < radiusSquared) {
      return true;
    } else {
      return false;
    }
  }

  static {
    LoggerFactory.getLogger(SpatialIndex.class);
  }
}
