package app.alarm.feature.dismiss.monitor;

import java.util.List;

import app.alarm.feature.dismiss.DismissPhase;

public class DismissLog
{

    public StringBuffer input;
    public List<Integer> additionQuestion;
    public List<Integer> multiplyQuestion;
    public DismissPhase view;
    public boolean isAddition = false;

    /**
     * input and the two questions stay null until assigned; isAddition starts false.
     */
    public DismissLog(DismissPhase phase)
    {
        this.view = phase;
    }
}
