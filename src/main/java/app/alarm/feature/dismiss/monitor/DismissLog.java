package app.alarm.feature.dismiss.monitor;

import java.util.List;

import app.alarm.feature.dismiss.DismissPhase;

public class DismissLog
{

    public StringBuffer log;
    public List<Integer> lowSamples;
    public List<Integer> highSamples;
    public DismissPhase phase;
    public boolean enabled = false;

    /**
     * log, lowSamples and highSamples stay null until assigned; enabled starts false.
     */
    public DismissLog(DismissPhase phase)
    {
        this.phase = phase;
    }
}
