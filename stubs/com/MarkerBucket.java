// Stand-in for a VTM polygon bucket (bucket type 5).
package com;

public class MarkerBucket extends BucketNode {
}
