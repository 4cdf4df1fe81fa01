/*
 * Gives a thread a fixed life cycle: run calls RunBefore once, then Run again and again while the
 * termination flag is clear, then RunAfter once. Each Run call should do one bounded step of work.
 */
package config.video.core;

/**
 * 线程对象的模版类
 */
public abstract class ThreadDefine extends Thread
{
	/**
	 * Volatile, so a stop flag set from another thread is seen by the loop in run.
	 */
	protected volatile boolean m_isTerminated = false;				// 是否终止线程

	/**
	 * 设置终止标志
	 * @param isTerminated
	 */
	public abstract void setStopFlag(boolean isTerminated);
	
	/**
	 * 开始
	 */
	protected abstract void RunBefore();
	
	/**
	 * 结束
	 */
	protected abstract void RunAfter();
	
	/**
	 * 运行
	 */
	protected abstract void Run();

	/**
	 * 线程调度的代码
	 */
	@Override
	public void run()
	{
		RunBefore();

		while (!m_isTerminated){
			Run();
		}
		
		RunAfter();
	}
}
