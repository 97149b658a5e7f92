/*
 * Answers subtitle queries over a fixed cue list. The constructor stores each cue's start and end
 * at positions 2i and 2i+1 of cueTimes, and a sorted copy of all those times serves as the event
 * timeline. getCues scans the unsorted pairs to find active cues and merges unpositioned ones into
 * a single text cue.
 */
package com;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements SubtitleSource {

    public final List<Cue> cues;
    public final int cueCount;
    public final long[] cueTimes;
    public final long[] sortedTimes;

    public CueTimeline(List<Cue> cues) {
        this.cues = cues;
        cueCount = cues.size();
        cueTimes = new long[cueCount * 2];
        for (int i = 0; i < cueCount; i++) {
            Cue cue = cues.get(i);
            int index = i * 2;
            cueTimes[index] = cue.startTime;
            cueTimes[index + 1] = cue.endTime;
        }
        sortedTimes = Arrays.copyOf(cueTimes, cueTimes.length);
        Arrays.sort(sortedTimes);
    }

    @Override
    public int getEventCount() {
        return sortedTimes.length;
    }

    @Override
    public int getCueIndex(long timeToleranceUs) {
        // The index comes from CommonUtils.binarySearchCeil over all sorted start and end times; a
        // result equal to the array length means no time qualifies and becomes -1.
        int index = CommonUtils.binarySearchCeil(sortedTimes, timeToleranceUs,
                false, false);
        return (index < sortedTimes.length) ? index : -1;
    }

    @Override
    public long getCueTimeUs(int i) {
        AppUtils.checkArgumentFlag(i >= 0);
        AppUtils.checkArgumentFlag(i < sortedTimes.length);
        return sortedTimes[i];
    }

    @Override
    public List<CueBase> getCues(long timeUs) {
        List<CueBase> list = null;
        CueBase firstText = null;
        SpannableStringBuilder other = null;
        for (int i = 0; i < cueCount; i++) {
            // A cue is active from its start time up to, but not including, its end time.
            if ((cueTimes[2 * i] <= timeUs) && (timeUs < cueTimes[2 * i + 1])) {
                if (list == null)
                    list = new ArrayList<>();
                CueBase text = cues.get(i);

                // Cues without line and position are merged into one text cue
                boolean isTextCue = text.line == Float.MIN_VALUE && text.position == Float.MIN_VALUE;
                // Example: active text cues "A" and "B" yield one new cue with text "A\nB", while
                // a single text cue is returned unchanged.
                if (isTextCue) {
                    if (firstText == null) {
                        firstText = text;
                    } else if (other == null) {
                        other = new SpannableStringBuilder();
                        other.append(firstText.text).append("\n").append(text.text);
                    } else {
                        other.append("\n").append(text.text);
                    }
                } else {
                    list.add(text);
                }

            }
        }
        // The merged or lone text cue is appended after all positioned cues, and a merged cue
        // carries zero start and end times.
        if (other != null) {
            Cue cue = new Cue(0L, 0L, other, null, Float.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE,
                    Float.MIN_VALUE, Integer.MIN_VALUE, Float.MIN_VALUE);
            list.add(cue);
        } else if (firstText != null) {
            list.add(firstText);
        }

        // With no active cue this returns an immutable empty list.
        return (list != null) ? list : Collections.emptyList();
    }
}
