package app.schedule

import pl.mirilix.schedule.ScheduleViewModel

/** The schedule screen's reload (kind 0 its pull to refresh, 1 its retry after an error): loads the week again. */
class ScheduleCallback(private val model: ScheduleViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.loadSchedule()
    }
}
