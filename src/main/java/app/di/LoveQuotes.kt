/*
 * Holds five fixed collections of short display texts (facts, heartbreak lines, jokes, love lines
 * and romantic lines) in one singleton object, each exposed as a public ArrayList<String>. There
 * are no methods: callers read the lists directly, by index or by iterating them, and any
 * selection or shuffling happens outside this file. Multi-line entries are built by joining
 * literals with plus signs, so each line break comes only from an explicit newline escape, and the
 * space that follows it stays in the text. Entries are not deduplicated, so sizes and indices
 * count repeated or near-repeated texts separately.
 */
package app.di

import java.util.ArrayList

/**
 * Kotlin creates this object once, thread-safely on the JVM, on its first access, and all five
 * lists are filled at that moment. The list references are vals and cannot be reassigned, but
 * ArrayList is mutable, so an add, remove or set by any caller changes what every other caller
 * sees for the rest of the process. Valid indices run from 0 to size minus one; for example,
 * loveFacts holds 20 entries, so index 19 is its last and loveFacts[20] throws
 * IndexOutOfBoundsException. No list here is empty, but a caller that removes entries could empty
 * one.
 */
object LoveQuotes {

    //region love fact`s
    val loveFacts: ArrayList<String> = arrayListOf(
        "Monogamous Relationships Exist Throughout The Animal Kingdom",
        "It only takes up to 4 minutes to decide whether you like someone or not",
        "When Two Lovers Gaze At Each Others’ Eyes, Their Heart Rates Synchronize",
        "Falling In Love Has Neurological Effects Similar To Those Of Cocaine",
        "Cuddling Releases Natural Painkillers",
        "Even Looking At A Picture Of A Loved One Relieves The Pain",
        "People At The Same Level Of Attractiveness Are More Likely To End Up Together",
        "Couples Who Are Too Similar To Each Other Are not Likely To Last",
        "Heartbreak Is Not Just A Metaphor",
        "Romantic Love Eventually Ends…Only To Be Followed By Committed Love",
        "People Who Are In Love Have Chemical Similarities With People With OCD",
        "Thinking Of Love And Sex Influences Creativity And Concrete Thinking, Respectively",
        "Attachment + Caring + Intimacy = Perfect Love",
        "An Attractive Face Is Preferred Over An Attractive Body For Long-Term Relationships",
        "Holding A Loved One’s Hand Relieves Pain And Stress",
        "Expressing Gratitude Towards People You Love Causes An Immediate Spike In Your Happiness",
        "Butterflies In The Stomach Are Real And They’re Actually Caused by Adrenaline",
        "Dilated Pupils Show Your Attraction To Someone And Makes You More Attractive",
        "Looking Into Each Others’ Eyes Can Make Strangers Fall In Love",
        "Love Is Really All That Matters"

    )

    //endregion

    // region heart breaking quotes
    val heartbreakQuotes: ArrayList<String> = arrayListOf(
        "I May Forget What You Said,\n" +
                " Or Forget What You Did\n" +
                " But I Will Never Forget\n" +
                " How You Have Made Me Feel.",
        "The Worst Feeling In The World Is\n" +
                " When You Think About Then\n" +
                " Love And Happiness You Shared With Someone,\n" +
                " Is Now Finished.",
        "Broken Trust Is Like A Broken Egg,\n" +
                " It Is Not Repairable.\n" +
                " When Its Gone,\n" +
                " Its Gone\n" +
                " No Matter How Hard You Try.",
        "Your Pain Now Is\n" +
                " What Makes You Stronger Tomorrow.\n" +
                " You Are Sad Because You Tried",
        "Maybe You Came Into My Life\n" +
                " To Show Me That Love Is Not\n" +
                " The Ultimate Source Of Happiness.\n" +
                " I Have Learnt The Hard Way.\n" +
                " It Is Not A Time To Quit Affection,\n" +
                " But Rather A Notice\n" +
                " That I Ought To Play Smart As Well.",
        "I Do Not Believe In Revenge,\n" +
                " But Destiny Does.\n" +
                " Call Yourself A Champion Today,\n" +
                " But Tomorrow You Will Meet\n" +
                " A Heart-Breaking Guru,\n" +
                " And Only Then Will You Realize\n" +
                " The Value Of My Humility.",
        "Life After A Broken Heart\n" +
                " May Change And The Sunny Days\n" +
                " May Rain But Memories Will Never Fade.",
        "I Have Been Hurt Before,\n" +
                " But Never Have I Experienced\n" +
                " A Pain Greater Than This Of A Broken Heart.\n" +
                " My Mind Is Made Up,\n" +
                " That We Will Never Ever Get Back Together.",
        "I Have Been Hurt Before,\n" +
                " But Never Have I Experienced\n" +
                " A Pain Greater Than This Of A Broken Heart.\n" +
                " My Mind Is Made Up,\n" +
                " That We Will Never Ever Get Back Together.",
        "Love Feels So Good\n" +
                " But No One Ever Told Me\n" +
                " That It Would It End Like This,\n" +
                " Hurt And Broken Hearted;\n" +
                " I Dont Want To Feel Like This.",
        "They Say Broken Hearts Heal With Time,\n" +
                " But A Broken Heart You Caused,\n" +
                " Can Take A Lifetime To Heal.",
        "Love Was Meant To Satisfy,\n" +
                " But You Have Proved Otherwise.\n" +
                " There Is No Excuse For Breaking My Heart Again,\n" +
                " Because This Is Where Our Journey Ends.",
        "This Pain Is Too Much;\n" +
                " I Do Not Ever Think\n" +
                " That I Can Get Over It.\n" +
                " I Gave You My Heart To Cherish\n" +
                " Not To Step All Over It.",
        "Sometimes Its better to\n" +
        " Move forward someone away ...\n"+
        " Not because you have stopped\n" +
        " Loving that someone ..\n" +
        " But because you have to \n" +
        " Shield yourself from PAIN ..",
        "The People Who \n" +
        " Laugh Too Hard \n" +
        " Are The Ones Who\n" +
        " Experience \n" +
        " Too Much Pain.",
        "The Most Painful\n " +
        " Goodbyes are Then\n" +
        " Ones That are\n" +
        " Never Said and\n" +
        " Never Explained.",
        "Sorry .... my heart is closed for treatment, will be back once the hurt is repaired!",
        "If One Day You\n" +
        " N O T I C E\n" +
        " That We Havent\n" +
        " T A L K E D\n" +
        " In A while.\n" +
        " Its\n" +
        " N O T\n" +
        " Because I Dont\n" +
        " C A R E\n" +
        " Anymore,\n" +
        " Its Cause You Pushed Me\n" +
        " A W A Y.",
        "Everyday I Wait For A Text\n" +
        " Everyday I Wait For A Call\n" +
        " Everyday I Wait For An I Love You.\n" +
        " I Hope For A Better Day Tomorrow\n" +
        " But I Always Find My Self Let Down",
        "No Matter\n" +
        " How Bad Your\n" +
        " Heart Is Broken\n" +
        " The World\n" +
        " Doesnt Stop For\n" +
        " Your Grief  !!\n" +
        " Stay Happy",
        "Separation\n" +
        " Is A Wound\n" +
        " That\n" +
        " No One Can Heal\n" +
        " But\n" +
        " Remembrance\n" +
        " Is A Gift\n" +
        " That\n" +
        " No One Can Steal",
        "Some Broken Heart, May Never Mend,\n" +
        " Some Memories May Never End,\n" +
        " Some Wet Tears May Never Dry,\n" +
        " But My Love For You Will Never Die",
        "If its taking all ur strength\n" +
        " if its killing your heart\n" +
        " if its making you bear too much pain\n" +
        " its making you ignore everything else\n" +
        " make sure its worth it\n" +
        " Otherwise\n" +
        "Let it go",
        "Its Not When I Look Back At All\n" +
        " The Memories & Good Times\n" +
        " We Had Makes Me Sad\n" +
        " Its When U Consider Those\n" +
        " Memories As Nothing To U\n" +
        " When They Meant\n" +
        " Everything To Me..",
        "MA N\n" +
        " C A N\n" +
        " A C H I V E\n" +
        " H I S\n" +
        " A I M\n" +
        " B Y\n" +
        " B R E A K\n" +
        " S O M E\n" +
        " H E A R T S\n" +
        " B u T\n" +
        " B R O K E N\n" +
        " H E A R T S\n" +
        " C A N  T\n" +
        " A C H I V E\n" +
        " T H E I R\n" +
        " A I M ..",
        "Alone I Sit Here\n" +
        " Empty And Coldn\n" +
        " The Light Beckons Me\n" +
        " It Forces Me To\n" +
        " Be Okay\n" +
        " Hidden Away My\n" +
        " Feelings Are\n" +
        " Showing No Emotions Is\n" +
        " How I Am\n" +
        " I Have To Fight\n" +
        " To Be Alive\n" +
        " I Have To Pretend\n" +
        " To Care\n" +
        " The World Crushed\n" +
        " My Dream\n" +
        " Yet It Forces Me To be\n" +
        " I Once Was Alive\n" +
        " Now I Just Survive",
        "Forget the times he walked by,\n" +
        " Forget the times he made you cry,\n" +
        " Forget the times he spoke your name,\n" +
        " Remember now your not the same.\n" +
        " Forget the times he held your hand,\n" +
        " Forget the sweet things if you can,\n" +
        " Forget the times & dont pretend,\n" +
        " Remember now hes just your friend",
        "Loving 100 Wrong persons may not even AFFECT ur life. But hating 1 right person Will leave U a Broken HEART Throughout.. Your LIFE",
        "Dont ever regret your love Bcoz one day she will find that she lost a diamond while she was busy in collecting more stones.\n" +
                " Nobody In The World Can Have A Crystal Clear Heart!! Bcoz Everyones Heart Has Some Scratches Scribbled By Their Dear Ones.",
        "We Need Atleast 2 Things 2 Live In Life? 1 Heart 2 feel Luv & 1 Brain 2 Understand It. Otherwise Well Have Broken Hearts & Confused Minds.",
        "When Youve Loved Unconditionally One Person & Lost That Love, It Leaves A Wound That Never Heals, A Sad n Broken Heart, A Void Forever.",
        "She broke his heart and yelled out to him YOU HAVE NO LIFE, GO AWAY! He stood there in agony, and whispered.. but u r my life..",
        "Every Person Around you is, Going to Hurt U at Some Point of Time.. But its upto U to Decide What is Important.. The Pain or the Person..!",
        "Sometimes, i wish certain people wont tell me that they love me.. Do You know why?\n" +
                " so that i dont waste my time believing their sweetest lies.",
        "We Must Move From, Asking GOD To Take Care Of The Things That Are Breaking Our Hearts to Praying About. The Things That Are Breaking his Heart.",
        "Some battles have to be fought alone, some paths have to be crossed alone, so never be emotionally attached with anyone, u never know when u have to walk alone?",
        "Being Singal Is Cool No Worrying Abt Any1,No Obligations & Best Of All,No Heartaches\n" +
                " But U Know What? If Ull Never Get Ur Heart Broken,Ull Never Learn 2 Love.",
        "It Hurts when we risK our HEART & It ends Up Being Broken but What Hurts morE is when We S.T.I.L.L hold on when we already KnOw We Are waiting for Nothing ",
        "If u love sum1 donT keep him in your hearT! keep him on your nails! So if u fail in love, dont breaK uR hearT! JusT cuT thE naiLs! Thats why girls keep long nails.",
        "I trust cigratte more than a girl. It will damage my lungs but will never break my heart ;-)\n" +
                " I Wil Remember Her Not As The One Who Broke My Heart, But As The One Who Taught Me\n" +
                " How To Love.",
        "The Day Was The Last, The Day Was Gone, The Day Was Sad, The Day Made Me Mad, Cuz You Left My Heart.\n" +
                " When a person whom you trust, hurts you; Or The person whom you hurt, still trusts you? Just Think?..!",
        "The most beautiful words by a wounded heart I Never Stopped Loving You, I Just Stopped Showing It..\n" +
                " The Pain Of Having A Broken Heart Is Not So Much As To Kill You, Yet Not So Little\n" +
                " As To Let You Live.",
        "IF you broke heart any one. one day your own heart will broke some one. Than you know the pain of broke heart.\n" +
                " I cannot love as I have loved, And yet I know not why; It is the one great woe of life To feel all feeling die.",
        "We pray 4 our Frnds. . .To get everythng. . . in their Life. . . Axcept a Broken Heart. . . Because It Hurts\n" +
                " It is Possible to Cross an Ocean Without Wetting Legs.But It is Impossible to Cross the Life Without Wetting Your Eyes.",
        "Break My Heart, Destroy My Soul And Leave Me Crying. Id Still Love You And I Dont Expect You To Love Me In Return \n" +
                " The Best Line Ive Ever Come Across The Heart Is The Only Broken Instrument That Works, Without Any Repairing For Years !!",
        "Being With You Made Me Lose My Mind,\n" +
                " And Since Youve Been Gone.\n" +
                " I Have Lost My Heart And Soul.",
        "After The Way You Hurt Me,\n" +
                " I Then Came To Realize\n" +
                " You Did Not Deserve Me Anyway.\n" +
                " My Heart Is Not A Toy,\n" +
                " It Is Real\n" +
                " And I Am No Toy Either",
        "It Hurt, To Know The One\n" +
                " I Loved With All My Heart,\n" +
                " Obviously Did Not Feel The Same Way.\n" +
                " My Heart Will Always Be Incomplete\n" +
                " Without Its Other Half..\n" +
                " Which Will Probably Always Be You.",
        "The Day You Broke My Heart..,\n" +
                " Will Be The Day That I Will Never Forget.\n" +
                " I Re-Read Our Old Text Messages Repeatedly,\n" +
                " Just To Reminisce On The Good Times We Had.\n" +
                " We Were Two People Of The Same Kind,\n" +
                " And What We Shared Was Beautiful..,\n" +
                " Now All I Got Is Memories\n" +
                " And A Heart Full Of Pain.",
        "Every Night Is A Constant\n" +
                " Battle Between Your\n" +
                " Thoughts N Sleep  !!"
    )

    // endregion

    val flirtingJokes: ArrayList<String> = arrayListOf(
        "Aftr engagemnt!\n" +
                " Girl: Now stop looking at girls,u r commited now!\n" +
                " Boy: Oho what do u mean, if i m on diet, that doesnt mean that i cant look at MENU . .",
        "Boy: I Love You..?\n" +
                " Girl: Hahahah\n" +
                " Boy: I Wont Live Without You..?\n" +
                " Girl: Hahahahaha \n" +
                " Boy: I Will Die For You..?\n" +
                " Girl: Hahahahahahah\n" +
                " Boy: I Will Gift You A Gold Ring With Diamond..?\n" +
                " Girl: Awwwww.. Promise ? . . .\n" +
                " Boy: Hahahahahahhahahahahah",
        "I want u\n" +
                " To be with me In a nice Restaurent\n" +
                " To have candle light dinner. &\n" +
                " to say those sweet three words to U.\n" +
                " Pay The Bill",
        "AM I CUTE? TEST call,\n" +
                " if i m cute miss call,\n" +
                " if i m gorgeous Text back,\n" +
                " if i m pretty Text a joke\n" +
                " if i m charming Just ignore if u r jealous.",
        "Men are like bank accounts.\n" +
                " Without a lot of money\n" +
                " they dont generate\n" +
                " a lot of interest.\n" +
                " HaPpY FlirTinG Day 2015..",
        "Love Happens Automatically.\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " Manual Working Of It\n" +
                " Is Called Flirting.",
        "Do u know whats A B C D E F G?\n" +
                " A Boy Can Do Everything For Girl\n" +
                " Now reverse da order, can u guess the full form of: G F E D C B A ?\n" +
                " Girls Forgets Everything Done & Catches(new) Boy Again.",
        "By expecting a negative answer,\n" +
                " Girlfriend ask Have u ever cheated, lie, broken promise?\n" +
                " To satisfy his girl,\n" +
                " the boy reply a negative answer:\n" +
                " Nothing of these, I havent done.",
        "Flirting Is Like A Game Of Chess\n" +
                " One Wrong Move And You Are\n" +
                " .\n" +
                " .\n" +
                " .\n Married ",
        "A smile to put you on high\n" +
                " A kiss to set your soul alright\n" +
                " Would it be alright if\n" +
                " I spent tonight being loved by you?",
        "If a man is allowed to select a girl\n" +
                " from 90 girls\n" +
                " and\n" +
                " Even if most beautiful is picked,\n" +
                " Theres still the pain of losing\n" +
                " the remaining EIGHTY NINE.",
        "Flirting Is Just Like The Chess Game.\n" +
                " When You Make Just One Wrong Move\n And You Are Married,",
        "I want u \n" +
                " To be with me In a nice Restaurent\n" +
                " To have candle light dinner. nd\n" +
                " to say those sweet three words to U.\n Pay The Bill",
        "U may be out of my sight, but not out of my heart. U may be out of my reach, but not out of my mind. I may mean nothing to u but u'll always be special to me.",
        "Excuse me, do u have a Band-Aid? I skinned my knee when I fell for you. ",
        "Without ur SMS days are like: Moanday, Tearsday, Wasteday, Thirstday, Frightday, Shattereday & Sadday. So send me SMS everyday. ",
        "One who somes, has a SMOKY heart, \n" +
                " One who drinks, has an ALCOHOLIC heart...\n" +
                " " +
                " So dear U must STOP eating SWEETS... \n as u r already a SWEETEHART!** ",
        "If I could be any part of you, Id be your tear. To be conceived in your heart, born in your eyes, live on your cheeks, and die on your lips." +
                "  ",
        "New style of proposing a girl.. i hv spent many sleepless nights in ur Luv n i dont want my son 2 do d same 4 your daughter so lets mk them brother n sister.",
        "Dedicated To All Cute Girls\n" +
                " When Someone Is Flirting With U; .\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " Please Cooperate.!!!",
        "Dont stand too much in front of mirror.\n" +
                " Even the mirror will fall in love with you because you are so cute :)\n" +
                " .\n" +
                " .\n",
        "Boy: Hi\n" +
                " Girl: What?\n" +
                " Boy: How are you?\n" +
                " Girl: Do I know you?\n" +
                " Boy: Im Rich\n" +
                " Girl: Oh!! Im layla 18 years old! do u wanna go out ??? and btw I like ur hair :)\n" +
                " Boy: My name is Rich, and yours??\n" +
                " Girl: Sorry I dont talk to boys",
        "I am your girl friend:\n" +
                " Smart\n" +
                " Intelligent\n" +
                " Sweet\n" +
                " Talented\n" +
                " Excllent\n" +
                " Romantic\n" +
                " Theek kaha na?\n" +
                " In short I am your S.I.S.T.E.R :)",
        "A boy was going with his girlfriend.\n" +
                " Friend asked: Who is she?\n" +
                " Boy: My cousin\n" +
                " Friend: Last year she was my cousin...",
        "This message is strictly for CUTE & CHARMING People Only,\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " Since YOU Accidentally Receive It ,\n" +
                " We Deeply Apologize For Disturbance Due To The Technical Error :)",
        "A Solid reason for having two girl friends at one time:\n" +
                " Monopoly is always damaging & Competition improves service!",
        "In the morning I do not eat because I think of you.\n" +
                " At noon I do not eat because I think of you.\n" +
                " In the evening I do not eat because I think of you.\n" +
                " At night I do not sleep because I am hungry :(",
        "Never KISS a lady police,\n" +
                " She will say, hands up.\n" +
                " Never KISS a lady doctor,\n" +
                " She will say, Next please\n" +
                " Always KISS a lady teacher,\n" +
                " She will say, repeat it 5 time",
        "Hey U Know Which is the best day to propose a girl.. April 1 U Know Why?? If she accept its your luck otherwise just tell April Foooooll.",
        "Do u know similarity\n" +
                " between Dinosaurs and Decent Girls?\n" +
                " ?\n" +
                " ?\n" +
                " ?\n" +
                " ?\n" +
                " Both don’t exist.",
        "U will be a ROSE for all TREES\n" +
                " U will be a SMILE\n for all FACES\n" +
                " U will be WATER FALLS for all HILLS\n" +
                " &\n" +
                " U will be a BROTHER\n" +
                " for all CUTE GIRLS.",
        "DREAM makes all things Possible\n" +
                " HOPES makes all things work\n" +
                " LOVE makes all things beautiful\n" +
                " SMILE makes all the above workpossible\n" +
                " So ALWAYS BRUSH UR TEETH..",
        "Love me or hate me,\n" +
                " both are in my favor.\n" +
                " If you love me,\n" +
                " Ill always be in your heart.\n" +
                " If you hate me,\n" +
                " Ill always be in your mind...",
        "Boy: I Love You..?\n" +
                " Girl: Hahahahaha\n" +
                " Boy: I Wont Live Without You..?\n" +
                " Girl: Hahahahahahaha\n" +
                " \n" +
                " Boy: I Will Die For You..?\n" +
                " Girl: Hahahahahahahaha\n" +
                " Boy: I Will Gift You A Gold Ring With Diamond..?\n" +
                " Girl: Awwwww.. Promise ?\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " Boy: Hahahahahahhaha",
        "Everything is incomplete without ME\n" +
                " ..mory\n" +
                " Ti..\n" +
                " Ga..\n" +
                " So..thing\n" +
                " ..aning\n" +
                " Even this ..ssage!\n" +
                " So dont forget ME.",
        "Nobody is like u,\n" +
                " Nobody cares 4 u,\n" +
                " Nobody misses u,\n" +
                " Nobody wants to see u good,\n" +
                " Nobody is ur best fr,\n" +
                " Nobody is happy with u.\n" +
                " Dont cry.\n" +
                " My name is NOBODY.",
        "I always think about U.\n" +
                " I cant live without U.\n" +
                " I really need U.\n" +
                " I am totally mad about U.\n" +
                " I just wanna be with U.\n" +
                " I am crazy 4 U.\n" +
                " I wanna marry U.\n" +
                " I LOVE U.\n" +
                " U = Ur friend\n" +
                "  I Love U\n" +
                " I Love U\n" +
                " I Love U\n" +
                " Dont be so confused, I love other alphabets too ",
        "Life is Short, Live it!\n" +
                " Love is Small, Flirt it!\n" +
                " Troubles are Momentary, Face it!\n" +
                " Memories are Sweet, Cherish it!\n" +
                " Im too Good, Accept it!",
        "Do you know your 1 smile can make 100 peoples die,\n" +
                " so u can decrease this over population,\n" +
                " so baby,\n" +
                " please keep on smiling..",
        "If Sumone Calls U Crazy,Dont Mind,\n" +
                " If Sumone Calls U Duffer,Relax,\n" +
                " If Sumone Calls U Stupid Be Cool,\n" +
                " But If Sumone Calls U ?Cute?\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " What a joke !! Naa!!",
        "When SHE cancels a date, it is because..\n" +
                " SHE HAS TO\n" +
                " But\n" +
                " When HE cancels a date, it is because..\n" +
                " HE HAS TWO\n" +
                " So guys, its Flirt Day.\n" +
                " So keep Flirting..",
        "Love is an illusion!\n Its a highly dependency disorder\n" +
                " of weak hearted people..\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " .\n" +
                " People with strong hearts\n" +
                " believe in FLIRTING..",
        "Height of Flirting:\n Writing a love letter\n with the title as\n To Whom So Ever It May Concern ",
        "A TOP CLASS FLIRTING LINE:\n" +
                " Girl= i dont like the way u keep staring at me..:)\n" +
                " Boy= and i like the way u notice me doing that.",
        "Redefined definition-:\n" +
                " Guys may be flirting around all the day\n" +
                " but before they go to sleep\n" +
                " they always think abt the girl\n" +
                " they truly love.\n" +
                " Its a fact",
        "Its too heard to loose someone who is 99% cute,\n" +
                " 98% sweet,\n" +
                " 97% loving,\n" +
                " 96% talented and\n" +
                " 100% friendly.\n" +
                " Thats me, whats a waste of life if u loose me.",
        "He came at night,\n" +
                " explored my body,\n" +
                " got on top of me,\n" +
                " touched me,\n" +
                " he bit, sucked, swallow,\n" +
                " when he was satisfied,\n" +
                " he left,\n" +
                " i was hurt,\n" +
                " BLOODY MOSQUITO !!!!",
        "A  Ur Attractive\n" +
                " B  Ur D Best\n" +
                " C  Ur Cute\n" +
                " D  Ur Dear 2 me\n" +
                " E  Ur Excellent\n" +
                " F  Ur Funny\n" +
                " G  Ur Gud Looking\n" +
                " H  He He He\n" +
                " I  Im\n" +
                " J  Just\n" +
                " K  Kidding..",
        "A Boy Was Going With His Girl Friend\n" +
                " Friend Asked : Who Is She?\n" +
                " Boy : My Cousin.\n" +
                " The Friend Said: Last Year She Was My Cousin.!"
    )

    //region love`quotes
    val loveQuotes: ArrayList<String> = arrayListOf(
        "If You Wanna Win A Girl:\n" +
                " Surprise Her, Give Her Long Hugs,\n" +
                " Make Her Feel Safe,\n" +
                " Give Her Forehead Kisses,\n" +
                " & Good morning Messages.",
        "I Don't Know Exactly\n" +
                " What I Was Waiting For,\n" +
                " But\n" +
                " Every Moment That\n" +
                " I M With You,\n" +
                " It Feels Like Everything\n" +
                " I've Been Waiting For.",
        "Feelings are always the same\n" +
                " Saying it could be in different ways,\n" +
                " Some say it directly are called 'LOVERS'\n" +
                " Some write them on paper & are called 'POETS' =)",
        "Someone Who Makes\n" +
                " More Efforts To Have You\n" +
                " In Their Life ,\n" +
                " Is Someone Who Didn't\n" +
                " Want To Lose You..",
        "I have been practicing medicines for 30 years\n" +
                " and I have prescribed many things\n" +
                " but in the long run I have learned that\n" +
                " the best medicine for human creature is 'CARE and LOVE'\n" +
                " Someone asked , if it doesn't work?\n" +
                " He smiled and answered 'INCREASE THE DOSE'",
        "Of All The People\n" +
                " That Could Have\n" +
                " Stolen My HEART\n" +
                " I Am So Happy It Was\n" +
                " YOU..",
        "Love Is What ...\n" +
                " Can Be Felt Not Told\n" +
                " It Can Be Given\n" +
                " Not Sold\n" +
                "It Comes When\n" +
                " You Least Expect It\n" +
                " &\n" +
                " Leaves You When\n" +
                " You Most Need It ...",
        "Love is a medicine\n" +
                " for any kind of wound,\n" +
                " but there is no medicine\n" +
                " found in the world\n" +
                " for a wound given by love.",
        "'Response' Is One Of\n" +
                " The Powerful Tool Ton\n" +
                " Occupy A Place In\n" +
                " Someone's 'HEART'\n" +
                " Always\n" +
                " Give The Best Response\n" +
                " To The Person Who Cares\n" +
                " For You..",
        "Love\n" +
                " Is Like\n" +
                " 'RED - CHILLI'\n" +
                " It Is Not Only Sizzling\n" +
                " But\n" +
                " Keeps Your Eyes Wet!",
        "Distance Is A Test of Love.\n" +
                " Many Will Fail For\n" +
                " Those Who Can't Withstand It.\n" +
                " But\n" +
                " For Those Who Can, There's 0nly 0ne Answer: TRUE - LOVE",
        "You Can Love Two People\n" +
                " At The Same Time,\n" +
                " But\n" +
                " Never\n" +
                " At The Same Level!",
        "Love Is Like Stapler Pin:\n" +
                " Easy To Attach Hard To Detach.\n" +
                " Worst Is When Finally U R Able To Detach\n" +
                " It Leaves The Paper Damage...",
        "Somebody whom you love\n" +
                " enters your lifen\n" +
                " just for two reasons\n" +
                " 1-Either for loving you forever\n" +
                " or\n" +
                " 2-To teach you not to love again ever..",
        "Let Love Come To You,\n" +
                " Be Patient.\n" +
                " In Fairy Tales\n" +
                " They Dont Find Each 0ther\n" +
                " Until\n" +
                " The Last Page..",
        "I dont have time 2 hate people who hate me..\n" +
                " Because,\n" +
                " I'm too busy in loving people who love me!",
        "When i die don't cry\n" +
                " in front of my dead body\n" +
                " who knows my hands may come\n" +
                " to wipe of your tears\n" +
                " that's kind of love!",
        "The moment I saw U\n" +
                " I fell in love with U\n" +
                " I can't live without U\n" +
                " & wanna spend the rest of my life with U\n" +
                " I LOVE U ",
        "A HEART die's when\n" +
                " it is not able to share's its FEELINGS...,\n" +
                " But a HEART Kills itself when\n" +
                " another Heart does not Understands its Feelings.",
        "The most beautiful people\n" +
                " in the world are not those\n" +
                " with attractive faces or skinny body,\n" +
                " but those who know\n" +
                " how to respect the beauty of others.",
        "When some love is gone,\n" +
                " It doesn't mean you should\n" +
                " Be bitter.\n" +
                " It only means you need someone\n" +
                " Better.\n" +
                " Remember:\n" +
                " love always ends for a reason\n" +
                " And leaves with a lesson",
        "Do you know\n" +
                " how it feels to love\n" +
                " someone who doesnt\n" +
                " love you ?\n" +
                " .\n" +
                " .\n" +
                " Its like\n" +
                " waiting for a boat at the airport..",
        "The Most Memorable\n" +
                " People In Life Will Be\n" +
                " The People..\n" +
                " Who Loved You\n" +
                " When\n" +
                " You Weren't Very Lovable..",
        "TRUE Love\n" +
                " Is Not About The\n" +
                " 'Hugs n Kisses'\n" +
                " The 'I Love You'\n" +
                " Or\n" +
                " The 'I Miss You'\n" +
                " But About The 'Chills'\n" +
                " That Hit Every Part 0f\n" +
                " Your Spine When You Think\n" +
                " About Him/Her..!!",
        "When Someone Says\n" +
                " She/He Loves You,\n" +
                " Don't Measure This Love By\n" +
                " How Many Precious Things\n" +
                " That You Love She/He Gave You,\n" +
                " Its Better To Measure It\n" +
                " By How Many Precious Things She/He Loves,\n" +
                " That She/He Gave Up For You.",
        "Every Girl Has Her\n" +
                " Bestfriend, Her Boyfriend, And Her Love.\n" +
                " If She Is Lucky,\n" +
                " They Are All The Same Person.!!",
        "Falling In Love Is Like Jumping Off A Building.\n" +
                " Your Brain Says\n" +
                " Don't Do It! You Will Die!\n" +
                " But Your Heart Says\n" +
                " Dont Worry, I Can Fly !",
        "If You Want To Give A Real Gift To Anyone,\n" +
                " Give Them Your Time, Attention & Importance\n" +
                " A Loving Heart Doesn't Expect\n" +
                " Anything More Than That !!",
        "I love everybody.\n" +
                " Some I love to be around,\n" +
                " Some I love to avoid,\n" +
                " and\n" +
                " others I would love to punch in the face.",
        "If someone truly loves you,\n" +
                " They wont make you feel\n" +
                " like you have to\n" +
                " constantly fight for their attention.",
        "Love may give happiness or sadness\n" +
                " depending upon our feelings\n" +
                " So always delete sad events\n" +
                " and\n" +
                " make a large space for happiest movements.",
        "True love is like a boy playing Carrom\n" +
                " Always afraid of losing his queen.\n" +
                " And\n" +
                " A girl playing chess\n" +
                " risking everything just 2 protect her king.",
        "Love & Hatred Though Opposite In Nature\n" +
                " But\n" +
                " Have A Common Factor In It The Person Always Lingerz In Ur Mind For Whom U have Either Of The Feeling...!",
        "If 10 people care 4 u,\n" +
                " one of them is me,\n" +
                " if 1 person cares 4 u that would be me again,\n" +
                " if no 1 cares 4 u that means\n" +
                " i m not in this world.",
        "1st time i saw u i was scared 2 touch u.\n" +
                " 1st time i touched u i was scared 2 kiss u.n\n" +
                " 1st time i kiss u i was scared to love u.\n" +
                " but now that i love u i'm scared 2 lose u!",
        "If i could be any part of U I wud be ur tear,\n" +
                " To be conceived in ur heart born in ur eyes...\n" +
                " Live on ur cheeks\n" +
                " and\n" +
                " die on ur lips.....",
        "Meeting you was fate,\n" +
                " becoming your friend was choice,\n" +
                " but falling in love with you was\n" +
                " completely out of my control.",
        "My love for you is like water,\n" +
                " Falling countless\n" +
                " The beating of my heart,\n" +
                " For you is so heavy and soundless,\n" +
                " The feeling of being in your arm is so\n" +
                " Precious and endless.",
        "I'm with you reading this ,\n" +
                " Looking at your eyes and your lips,\n" +
                " Touching your lips softly with my fingertips.\n" +
                " Making love to you in every kiss.",
        "Being deeply loved by someone gives you strength,\n" +
                " while loving someone deeply gives you courage..",
        "Words of Lover Boy:\n" +
                " My eyes know that\n" +
                " i m not perfect match 4 him.\n" +
                " But\n" +
                " my heart has no eyes or ears,\n" +
                " So it's been beating 4 her..",
        "I have a heart and that is true,\n" +
                " But now it has gone from me to you,\n" +
                " So care for it just like I do,\n" +
                " Cause I have no heart and you have two.",
        "There Will Always Be That 0ne Person\n" +
                " Who Love You\n" +
                " Because\n" +
                " You're Not Like Anyone Else..",
        "A loving relationship is one\n" +
                " in which the loved one is free to be himself\n" +
                " to laugh with me, but never at me;\n" +
                " to cry with me, but never because of me;\n" +
                " to love life, to love himself, to love being loved.\n" +
                " Such a relationship is based upon freedom\n" +
                " and\n" +
                " can never grow in a jealous heart.",
        "Love Cycle\n" +
                " When U Love,\n" +
                " You Get Hurt,\n" +
                " When U Get Hurt\n" +
                ", You Hate,\n" +
                " When U Hate,\n" +
                " You Try To Forget,\n" +
                " When U Try To Forget,\n" +
                " You Start Missing,\n" +
                " When U Start Missing,\n" +
                " You Fall In L0ve Again..",
        "Love Someone ...\n" +
                " Not Because They Give\n" +
                " You What You Need ... !!!\n" +
                " But\n" +
                " Because They Give You Feelings\n" +
                " You Never Thought You Needed!",
        "A Good Heart And A Good Nature\n" +
                " Are Two Different Issues,\n" +
                " A Good Heart Can Win Many Relationships,\n" +
                " But A Good Nature\n" +
                " Can Win An Sustain Life Long Relationship.",
        "Everyone Shows More Love & Care\n" +
                " In The Beginning Of Any Relationship\n" +
                " But\n" +
                " No One Maintains It Till The Last\n" +
                " SAD BUT TRUE!!",
        "Love Is On Lips Of Many. . . .\n" +
                " But In The Heart Of Few..",
        "Every body loves you\n" +
                " when you love every body.\n" +
                " No one love you\n" +
                " if you do not love any one.."

    )

    //endregion

    //region romantic`quotes
    val romanticQuotes: ArrayList<String> = arrayListOf(
        "The only day that I will stop loving her, is when the earth stands still.",
        "They say that Disney World is the happiest place on earth but obviously they have never been in your arms.",
        "Loving you is like breathing. How can I stop it?",
        "I tried but I can’t stop thinking about you.",
        "If I know what love is, it is because of you.",
        "I have seen only you, I have admired only you and I desire only you.",
        "Sitting next to you doing nothing means absolutely everything to me.",
        "A true romantic is one who romances one woman forever.",
        "I was wondering if you had an extra heart mine seems to have been stolen.",
        "Listen to my little heart. It always says your name with every heartbeat.",
        "The secret of love is seeking variety in your life together, and never letting routine chords dull the melody of your romance.",
        "Falling in love with you is the second best thing in the world. Finding you is the first.",
        "I can never let me heart break if it beats for you. I can never let my smile fade if it smiles for you. I can never let my love end if its for YOU.",
        "You know you are in love when you see the world in her eyes, and her eyes everywhere in the world.",
        "The most beautiful clothes that can dress a woman are the arms of the man she loves.",
        "Age does not protect us from love, But love to some extent protects us from age.",
        "Someone asked me How’s life? I just smiled and replied, She’s fine :)",
        "Life can give us lots' of beautiful persons, But only one person is enough for a beautiful life...'' \u2665 :-)",
        "Nothing is perfect, but when I’m with you everything is perfect.",
        "Thinking of you is easy, I do it every day. Missing you is the heartache that never goes away.",
        "No matter what has happened. No matter what you’ve done. No matter what you will do. I will always love you.",
        "I love my life because it gave me you I love you because you are my life",
        "I wish dreams were like wishes, and wishes came true, cause in my dreams I'm always with you.",
        "The essence of romantic love is that wonderful beginning, after which sadness and impossibility may become the rule.",
        "When I dream, I dream of you. Maybe one day, dreams will come true. Because, I really love you.",
        "I can't place anyone above you but I can place myself above you, not to be a master but to be your shield and always protect you.",
        "True romance isn't Romeo and Juliet who died together but grandma and grandpa who grew old together.",
        "I'll love you until the day after forever.",
        "Meeting you was fate, becoming your friend was a choice, but falling in love with you was beyond my control.",
        "There are only two times that I want to be with you... Now and Forever.",
        "If I could be anything I would be your tear, so I could be born in your eye, live down your cheek and die on your lips.",
        "I dropped a tear in the ocean, the day that I find it is the day I'll stop loving you.",
        "Meeting you was fate, becoming your friend was choice, but falling in love with you was beyond my control.",
        "What is love? In math: an equation; in history: a war; in chemistry: a reaction; in art: a heart; in me: YOU.",
        "I Love You without knowing how, or when, or from where. I love you simply without problem or pride. I love you this way because I don’t know any other way of loving but this, In which there is no I and you, so intimate that your hand upon my chest in my hand, so intimate that when I fall asleep your eyes closes. ",
        "If I could choose between loving you and breathing I would chose my last breathe to say I love you.",
        "In vain, have I struggled? It will not do. My feeling will not be repressed. You must allow me to tell you how ardently I admire and love you.",
        "I may not be perfect, but I am the best you’ll ever have. You’ll realize it the day I stop coming back.",
        "When I first saw you, I Fell in love and you smiled because you knew.",
        "When I am older and my daughter asks who my first love was, I don’t want to pull out the old photo album. I want to be able to point out across my room and say, “He’s sitting right over there.\ufffd?",
        "“Deep in the meadow, hidden far away\nA cloak of leaves, a moonbeam ray\nForget your woes and let your trouble lay\nAnd when it’s morning again, they’ll wash away\nHere it’s safe, here it’s warm\nHere the daisies guard you from every warm\nHere your dreams are sweet and tomorrow brings them true\nHere is the place where I Love You\ufffd?. ",
        "I never feared death or trying. I only feared losing you.",
        "You and me makes a wonderful WE.",
        "Every night I pray, I will have you here someday. I will count the stars tonight and hope with all my might, that when I close my eyes, you will be right by my side.",
        "And I promise you this, no matter who enters your life, I will love more than any of them.",
        "So many times, I thought I would never find someone to love me the way I need to be loved. Then you came into my life and showed me what true love really is!",
        "I feel you going further and further away from me and my ‘Life’ going further and further into the dark. But I will always love you.",
        "I love the way you make me so happy, and the ways you show you care. I love the way you say “I Love You\ufffd? and the way you are always there.",
        "1 day you will ask me “What is more important to U, me or your life?\ufffd? I will say “my life\ufffd?. You will walk away from me without knowing that you are MY LIFE.",
        "Never say you are happy when you are sad, never say you are fine when you are not ok, never say u feel good when you feel bad, and never say your alone when I am still alive.",
        "I’m not Shakespeare to write about you, I am not Piccaso to Paint you, I am just yours who wants to say “I am always with you\ufffd?.",
        "Don’t promise me the moon or the stars. Just promise you’ll stay under them with me forever.",
        "Sometimes you have to stop thinking so much and go where your heart takes you.",
        "Making me happy doesn’t require a lot of efforts. Actually your presence is just enough.",
        "Let me love you if not for the rest of your life then for the rest of mine.",
        "Everyone tells me I deserve better, but I dont want better. I want You.",
        "If she is responsible for your smile, be responsible with her heart.",
        "It would be a waste of dream if you were not in it.",
        "Your presence in my life brings smiles and loving throughts within my heart!",
        "Someday when the pages of my life end, I know that you will be one of its most beautiful chapters.",
        "Life becomes romantic when someone start looking silently but life becomes more romantic when somone start reading those eyes.",
        "I really hate my heart b’coz it lives inside me but beats only for you.",
        "The few hours I spend with you are worth the thousand hours I spend without you.",
        "Sometimes its better to put LOVE into hugs than to put it into words.",
        "Life becomes romantic when eyes start looking at some one silently.",
        "I have had a very terrible day. But it always makes me feel better to see a gorgeous girl smile. Would you smile for me?",
        "Spaces between your fingers are supposed to be filled with mine.",
        "I dont need to see the sun again, there is enough light in your eyes to light up all the world."
    )

    //endregion

}
