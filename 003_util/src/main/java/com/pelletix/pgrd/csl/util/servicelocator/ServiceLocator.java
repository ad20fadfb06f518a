package com.pelletix.pgrd.csl.util.servicelocator;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

/**
 * Singleton that shares one JNDI context and caches DataSources. Both are created in the static
 * initializer.
 */
public class ServiceLocator
{
	//singleton instance
	static private ServiceLocator me = null;
	//cached connection
	static private Context initial = null;
	//error data
	private static final String CLASS_NAME = "ServiceLocator";
	//Cached DataSources
	static private Map dataSources = new HashMap();
	//constants
	private final String TRANSACTION_LOOKUP =
			"javax.transaction.UserTransaction";

	static {
		// A failure here is only printed: the instance still exists with a null context. The first
		// lookup then fails, rebuilds the context in cleanUp and throws.
		try {
			ServiceLocator.me = new ServiceLocator();
			ServiceLocator.initial = ServiceLocator.getInitialContext();
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	private ServiceLocator()
	{}

	/**
	 * Get singleton instance of ServiceLocator
	 * @return ServiceLocator
	 */
	public static ServiceLocator getInstance()
	{
		return ServiceLocator.me;
	}

	/**
	 * Look up the QueueConnectionFactory bound to the given JNDI name
	 * @return QueueConnectionFactory
	 */
	public QueueConnectionFactory getQueueConnectionFactory( String jndiName )
			throws ServiceException
	{
		QueueConnectionFactory factory = null;
		try
		{
			factory =  ( QueueConnectionFactory )
					initial.lookup( jndiName );
		}
		catch( Exception exp ) {
			// On any failure the shared context is closed and rebuilt, so the next call uses a
			// fresh one. This call still throws.
			cleanUp();
			throw new ServiceException( CLASS_NAME,
					"getQueueConnectionFactory",
					"ServiceException" );
		}

		return( factory );
	}

	/**
	 * Look up the UserTransaction
	 * @return UserTransaction
	 */
	public UserTransaction getUserTransaction()
			throws ServiceException
	{
		UserTransaction transaction = null;

		try
		{
			transaction = ( UserTransaction ) initial.lookup( TRANSACTION_LOOKUP );
		}
		catch( Exception exp ) {
			cleanUp();
			throw new ServiceException( CLASS_NAME, "getUserTransaction",
					"ServiceException" );
		}
		return transaction;
	}

	/**
	 * Look up the Queue bound to the given JNDI name
	 * @return Queue
	 */
	public Queue getJMSQueue( String jndiName )
			throws ServiceException
	{
		Queue queue = null;
		try
		{
			queue =  ( Queue ) initial.lookup( jndiName );
		}
		catch( Exception e ){

			cleanUp();
			throw new ServiceException( "Serviceocator", "getJMSQueue",
					"ServiceException: Could not find Named entity" );
		}
		return queue;
	}

	/**
	 * Look up the TopicConnectionFactory bound to the given JNDI name
	 * @return TopicConnectionFactory
	 */
	public TopicConnectionFactory getTopicConnectionFactory( String jndiName )
			throws ServiceException
	{

		TopicConnectionFactory topicConnectionFactory = null;

		try
		{
			topicConnectionFactory = ( TopicConnectionFactory )
					initial.lookup( jndiName );
		}
		catch( Exception exp ) {
			cleanUp();
			exp.printStackTrace();
			throw new ServiceException( CLASS_NAME,
					"getTopicConnectionFactory",
					"ServiceException: Could not find Named entity" );
		}

		return topicConnectionFactory;
	}

	/**
	 * Look up the JMS Topic bound to the given JNDI name
	 * @return Topic
	 */
	public Topic getJMSTopic( String jndiName )
			throws ServiceException
	{

		Topic topic = null;
		try
		{
			topic = ( Topic ) initial.lookup( jndiName );
		}

		catch( Exception exp ){
			cleanUp();
			exp.printStackTrace();
			throw new ServiceException( CLASS_NAME, "getJMSTopic",
					"ServiceException: Could not find Named entity" );
		}
		return topic;
	}
	/**
	 * Look up the DataSource bound to the given JNDI name, cached after the first lookup
	 * @return DataSource
	 */
	public synchronized DataSource getDataSource( String jndiName )
			throws ServiceException{
		Object dataSource = null;

		try
		{
			// Only successful lookups are cached and entries never expire, so a name rebound in
			// JNDI later is not seen. The synchronized method guards this HashMap.
			if(!dataSources.containsKey(jndiName ))  {
				dataSource = initial.lookup( jndiName );
				dataSources.put( jndiName, dataSource );
			}
		}
		catch( Exception exp ) {
			cleanUp();
			throw new ServiceException( CLASS_NAME, "getDataSource",
					"ServiceException: Could not find Named entity" );
		}

		return( ( DataSource ) dataSources.get( jndiName ) );

	}

	public static InitialContext getInitialContext()
	throws Exception {
			// Both settings come from system properties. Properties is a Hashtable, so an unset
			// one makes put throw NullPointerException.
			final String ICTokenName = "initialcontext.factory.class";
			final String ICTokenPVD = "initialcontext.url";
			Properties p = new Properties();
			Properties sysProps = System.getProperties();
	
			String factoryClass = sysProps.getProperty(ICTokenName);
			String providerURL = sysProps.getProperty(ICTokenPVD);
			p.put(Context.INITIAL_CONTEXT_FACTORY, factoryClass);
			p.put(Context.PROVIDER_URL, providerURL);
			
			return new InitialContext(p);
			
	}
	
	// Closes the cached context and opens a new one
	private void cleanUp() {
		try {
			if( ServiceLocator.initial != null )
				ServiceLocator.initial.close() ;

			ServiceLocator.initial = getInitialContext();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void finalize() throws Throwable {
		try {
			if( ServiceLocator.initial != null )
				ServiceLocator.initial.close() ;

			ServiceLocator.initial = null ;
			ServiceLocator.dataSources = null;
			ServiceLocator.me = null;
		}
		finally {
			super.finalize();
		}
	}
}
